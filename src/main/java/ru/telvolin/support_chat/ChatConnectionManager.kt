package ru.telvolin.support_chat

class ChatConnectionManager
