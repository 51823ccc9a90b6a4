// Stand-in for Firebase Realtime Database, which the registry does not serve: why a listener was cancelled, and the exception for a value that does not convert.
package com.google.firebase.database

class DatabaseError(val code: Int, val message: String)

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
