package ru.telvolin.sso.logger

object Tracer {

    /**
     * Each tag has one start time. A later start overwrites the earlier one.
     */
    private val map = mutableMapOf<String, Long>()

    /**
     * Запоминает время старта для тега
     * @param tag -  TAG
     */
    fun start(
        tag: String
    ) {
        map[tag] = System.currentTimeMillis()
    }

    /**
     * Возвращает время, прошедшее с start, или null, если тег не запущен
     * @param tag -  TAG
     * @param isDelete - когда true, удаляет TAG
     */
    fun end(
        tag: String,
        isDelete: Boolean = false
    ): Long? {
        val lastTag = map[tag]
        var elapsedTime: Long? = null
        // If isDelete is false, the start time is kept, so repeated end calls measure from the
        // same start.
        lastTag?.let {
            if (isDelete) {
                map.remove(tag)
            }
            elapsedTime = System.currentTimeMillis() - it
        }
        return elapsedTime
    }
}
