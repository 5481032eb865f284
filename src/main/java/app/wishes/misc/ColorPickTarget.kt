package androidx.fragment.app

// Project holder under an R8 name (kind 9): the colour picker's targets, c = the text field, d = the editor fragment.
class f_2(kind: Int, val c: Any, val d: Any)
