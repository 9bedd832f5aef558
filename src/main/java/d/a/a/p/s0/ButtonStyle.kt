package d.a.a.p.s0

/** Look of a message dialog's button. */
enum class ButtonStyle {
    DEFAULT
}
