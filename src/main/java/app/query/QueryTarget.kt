package app.query

/** What QueryDelegate queries: a database that is also a QueryApi. */
interface QueryTarget
