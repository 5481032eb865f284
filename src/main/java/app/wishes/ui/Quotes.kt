package app.wishes.ui

typealias Quotes = String
