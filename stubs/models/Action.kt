// Stand-in for the MoEngage core SDK's navigation Action, which the registry does not serve; the app's files only pass it on.
package models

open class Action
