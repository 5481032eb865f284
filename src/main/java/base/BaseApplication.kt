package base

typealias BaseApplication = com.brasaza.allgreetingwishes.AppClass
