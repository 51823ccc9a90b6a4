// Stand-in for the MoEngage inbox SDK's InboxMessage, which the registry does not serve: one inbox message and whether
// it has been clicked.
package inboxmodel

data class InboxMessage(
    val id: Long,
    val content: TextContent,
    val time: Long,
    val tag: String,
    var isClicked: Boolean
)

data class TextContent(val title: String, val message: String)
