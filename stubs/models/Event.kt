// Stand-in for the MoEngage core SDK's Event, which the registry does not serve; the app's files only pass it on.
package models

class Event
