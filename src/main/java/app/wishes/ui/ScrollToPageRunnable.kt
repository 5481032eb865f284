package app.wishes.ui

typealias ScrollToPageRunnable = e0.ScrollToPageRunnable
