/*
 * Assigns the given ClipboardManager directly into the package-visible clipboardManager field of a
 * StepDetailFragment instance.
 */
package com.selvilor.mymoney.campaign;

import android.content.ClipboardManager;

public final class StepDetailFragmentClipboardInjector {
  public static void injectClipboardManager(StepDetailFragment instance,
      ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }
}
