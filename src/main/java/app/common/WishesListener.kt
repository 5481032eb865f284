package app.common

typealias WishesListener = app.wishes.ui.WishesListener
