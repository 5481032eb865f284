package listeners

typealias WishesListener = app.wishes.ui.WishesListener
