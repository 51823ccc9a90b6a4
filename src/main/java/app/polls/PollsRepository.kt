package app.polls

/**
 * The polls repository that UserProfileViewModel is built with. It holds no calls yet: none of
 * its callers in the build asks it for anything.
 */
class PollsRepository
