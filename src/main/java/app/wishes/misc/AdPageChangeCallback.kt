package app.wishes.misc

typealias AdPageChangeCallback = misc.PageChangeCallback
