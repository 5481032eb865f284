package misc

typealias ViewModelFactory = app.wishes.misc.ViewModelFactory
