package repository

typealias ModelRepository = StorageRepository
