/*
 * Captures a DAO and two strings; invoking it passes both to deleteAllOperatorFiles and suspends.
 */
package ru.telvolin.support_chat

public class PairActionLambda(
    private val `receiver`: OperatorFileMessageDao,
    private val p0: String,
    private val p1: String,
) {
    public suspend operator fun invoke() {
        receiver.deleteAllOperatorFiles(p0, p1)
    }
}
