/*
 * Static setters that store the two repositories into a ForegroundNotificationService's fields.
 * setRepository fills userPreferencesRepository, and setPreferences fills userProfileRepository.
 * The instance must be non-null for either call.
 */
package com.selvilor.mymoney.services;

import data.repository.UserProfileRepository;

import com.selvilor.mymoney.UserPreferencesRepository;

public final class ForegroundNotificationServiceSetters {
  public static void setRepository(ForegroundNotificationService instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  public static void setPreferences(ForegroundNotificationService instance,
      UserProfileRepository userProfileRepository) {
    instance.userProfileRepository = userProfileRepository;
  }
}
