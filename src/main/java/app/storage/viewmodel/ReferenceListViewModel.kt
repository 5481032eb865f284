package app.storage.viewmodel

typealias ReferenceListViewModel = CategoryViewModel
