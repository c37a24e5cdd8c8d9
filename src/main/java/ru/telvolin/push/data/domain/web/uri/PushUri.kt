package ru.telvolin.push.data.domain.web.uri

import android.net.Uri
import androidx.core.net.toUri

/**
 * Класс для представления разных 'типов' ссылок.
 * Представлены сущности для 'сужения' типа ссылок и выбора наиболее подходящего обработчика
 */
sealed class PushUri(val uri: Uri) {

    companion object {

        /**
         * The first non-null factory wins, so order matters. LoginUri must precede
         * EcoSystemWebLink because its host also ends with ".vendor.example". This never returns
         * null, falling back to UnknownUri.
         */
        fun create(uri: String): PushUri =
            /** ссылки страницы входа с параметром 'redirect_uri' */
            LoginUri.create(uri) ?:

            /** web-ссылки из ecoSystemAuthorities, возможно с 'внедренной' ссылкой в параметре 'url' */
            EcoSystemWebLink.create(uri) ?:

            EcoSystemDeepLink.create(uri) ?:

            /** Appsflyer: 'https://<subdomain>.onelink.me/...' */
            OnelinkUri.create(uri) ?:

            /** ссылки вида 'ums://pay?id=...' */
            UmsPayUri.create(uri) ?:

            /** вида: "https://qr.nspk.ru/AD1004527H0JO9BC95NQ9P0P4VJ16UF8?type=02&bank=100000000004&sum=28000&cur=RUB&crc=9X5Y" */
            NspkUri.create(uri) ?:

            ChromeUri.create(uri) ?:

            /** ссылки вида: "market://details?id=com.google.android.gms" */
            MarketUri.create(uri) ?:

            CustomUri.create(uri) ?:

            /** все остальные ссылки */
            UnknownUri(uri.toUri())
    }

}
