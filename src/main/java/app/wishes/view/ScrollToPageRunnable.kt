package app.wishes.view

typealias ScrollToPageRunnable = e0.ScrollToPageRunnable
