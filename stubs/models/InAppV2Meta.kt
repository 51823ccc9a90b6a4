// Stand-in for the MoEngage in-app SDK's InAppV2Meta, which the registry does not serve; the app's files only pass it on.
package models

class InAppV2Meta
