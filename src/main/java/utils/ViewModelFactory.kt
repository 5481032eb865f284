package utils

typealias ViewModelFactory = app.wishes.misc.ViewModelFactory
