package app.wishes.misc

// The colour picker's targets (kind 9): the text field and the editor fragment.
class ColorPickTarget(kind: Int, val textField: Any, val fragment: Any)
