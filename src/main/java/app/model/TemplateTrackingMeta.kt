/*
 * Holds a template name with card and widget ids. All three are read-only and are set once in the
 * constructor.
 */
package app.model

class TemplateTrackingMeta {
    val templateName: String
    val cardId: Int
    val widgetId: Int

    constructor(templateName: String, cardId: Int, widgetId: Int) {
        this.templateName = templateName
        this.cardId = cardId
        this.widgetId = widgetId
    }

    /**
     * The name is quoted in the output and the ids are not, so an empty name still shows as ''.
     */
    override fun toString(): String {
        return "TemplateTrackingMeta(templateName='$templateName', cardId=$cardId, widgetId=$widgetId)"
    }
}
