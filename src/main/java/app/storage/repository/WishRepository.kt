package app.storage.repository

typealias WishRepository = repository.StorageRepository
