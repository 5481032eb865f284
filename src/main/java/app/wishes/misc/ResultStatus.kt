package app.wishes.misc

typealias ResultStatus = statuses.ResultStatus
