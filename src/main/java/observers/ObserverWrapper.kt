package observers

typealias ObserverWrapper = app.wishes.misc.ObserverAdapter
