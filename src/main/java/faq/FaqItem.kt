package faq

/** One question and its answer, as the realtime database holds them under analytics_faq. */
data class FaqItem(
    val question: String? = null,
    val answer: String? = null
)
