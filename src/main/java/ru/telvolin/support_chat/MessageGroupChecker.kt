/*
 * Treats two messages as grouped when their author ids match and the later timestamp minus the
 * earlier one is at most 600000 ms (ten minutes).
 */
package ru.telvolin.support_chat

class MessageGroupChecker(dateTimeHelper: DateFormatter) {

  companion object {
    @JvmStatic
    fun isSameAuthorNearby(f: ChatEntry?, b: Message2) : Boolean {
      return f?.let {
        if (f.timestamp - b.timestamp <= 10 * 60 * 1000) {
          if(f is Message2 &&
            b.author?.id == f.author?.id) {
            return true
          }
        }
        return false
      } ?: false
    }

    @JvmStatic
    fun isSameAuthorNearby(f: Message2, b : Message2) : Boolean {

      // The difference is signed, so any b earlier than f passes the time test.
      if (b.timestamp - f.timestamp <= 10 * 60 * 1000) {
          if(b.author?.id == f.author?.id) {
            return true
          }
        }
        return false

    }
  }
}
