/*
 * Holds the agreement document's address as a top-level constant.
 */
package ru.telvolin.paysdk

const val AGREEMENT_LINK =
    "http://static.pay.example/uploadmsk/contents/1655/soglashenie_easy_pay.pdf?_ga=1.125490114.915762629.1465198111"
