package ru.telvolin.support_chat

class ChatStorage
