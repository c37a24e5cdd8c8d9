/*
 * Renders a Via value as the transport and host, followed by the branch and rport parameters, all
 * joined by semicolons. The branch defaults to a fresh generateBranch() value.
 */
package ru.telvolin.callibry.signal.sip.message.headers

import ru.telvolin.callibry.generateBranch
import ru.telvolin.callibry.transport.TransportProtocol

internal class Via(val transport: TransportProtocol,
                   val host: String,
                   var branch: String = generateBranch()) {

    var received: String? = null
    var rport: Int = 0

    override fun toString(): String {
        val entityList = mutableListOf<String>()

        entityList.add("SIP/2.0/$transport $host")
        entityList.add("branch=$branch")
        entityList.add(generateRport())

        return entityList.joinToString(";")
    }

    /**
     * A positive rport is written as rport=N; zero, the default, gives the bare rport flag.
     */
    private fun generateRport(): String = if (rport > 0) "rport=$rport" else "rport"
}
