package app

typealias BaseApplication = com.brasaza.allgreetingwishes.AppClass
