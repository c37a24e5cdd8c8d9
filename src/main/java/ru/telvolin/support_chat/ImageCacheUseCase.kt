package ru.telvolin.support_chat

class ImageCacheUseCase
