package http2

/**
 * Settings stored as id-value pairs, with a bitfield of which ids are set.
 */
class Settings {
    /** Bitfield of which ids have a value.  */
    private var set: Int = 0

    /** Values indexed by id.  */
    private val values = IntArray(COUNT)

    /** Returns the value for `id`, or 0 if unset.  */
    operator fun get(id: Int): Int {
        // Unset ids read as 0 because IntArray starts zeroed; id must be 0 to 9.
        return values[id]
    }

    /**
     * Returns the number of values that have been set.
     */
    fun size(): Int {
        // Counts set bits, for example ids 1 and 7 set gives 0b10000010, so 2.
        return Integer.bitCount(set)
    }

    /**
     * Returns the header table size, or -1 if unset.
     */
    fun headerTableSize(): Int {
        return if (set and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    }

    /**
     * Returns the initial flow control window size, or 65,535 if unset.
     */
    fun initialWindowSize(): Int {
        return if (set and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535
    }

    /**
     * Returns the value for [MAX_CONCURRENT_STREAMS], or [Integer.MAX_VALUE] if unset.
     */
    fun maxFrameSize(): Int {
        return if (set and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Integer.MAX_VALUE
    }

    /**
     * Returns this so calls can chain, as settings[1] = 4096 style or set(1, 4096).set(7, 65535).
     */
    operator fun set(id: Int, value: Int): Settings {
        // Ids outside 0 until COUNT would overflow values or the bitfield.
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }

        // Marking the bit lets a stored 0 be told apart from an unset id.
        set = set or (1 shl id)
        values[id] = value
        return this
    }

    /**
     * Only ids set in other overwrite ours; ids unset there keep their current value.
     */
    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    fun isSet(id: Int): Boolean {
        return set and (1 shl id) != 0
    }

    /**
     * Returns the value for [MAX_FRAME_SIZE], or [defaultValue] if unset.
     */
    fun getOrDefault(defaultValue: Int): Int {
        return if (set and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    companion object {
        const val HEADER_TABLE_SIZE: Int = 1
        const val MAX_CONCURRENT_STREAMS: Int = 4
        const val INITIAL_WINDOW_SIZE: Int = 7
        /**
         * Each id is the bit position in set and the index in values.
         */
        const val MAX_FRAME_SIZE: Int = 5

        /** The number of settings that can be set.  */
        const val COUNT: Int = 10
    }
}
