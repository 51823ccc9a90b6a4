// Stand-in for the MoEngage core SDK's InstanceMeta, which the registry does not serve: which instance a part belongs to.
package models

class InstanceMeta(val instanceId: String, val isDefaultInstance: Boolean)
