package ru.dortavo.mtsquestionnaire.data.remote

enum class RequestType {
    GET,
    POST,
    PUT
}
