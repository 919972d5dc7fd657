package app.coroutines.internal

// A marker value, told apart from real values by identity
class Symbol(@JvmField val id: Int, @JvmField val symbol: String)
