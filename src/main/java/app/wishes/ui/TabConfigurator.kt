package app.wishes.ui

typealias TabConfigurator = ui.TabConfigurator
