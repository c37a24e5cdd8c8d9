package ru.telvolin.support_chat

class FileRepositoryHolderImpl : FileRepositoryHolder
