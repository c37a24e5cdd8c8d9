package com.calvinex.cloud.CameraManager.Enums;

/**
 * Plain String constants, not an enum: compare with equals(), and any other string also compiles.
 */
public class CameraManagerMemoryCardStatus {


        public static final String NONE  = "none"  ;
        public static final String INITIALIZATION  = "initialization"  ;
        public static final String NORMAL = "normal"  ;
        public static final String NEED_FORMAT = "need_format"  ;
        public static final String FORMATTING = "formatting"  ;


        // none - нет MicroSD карты.
        // initialization - карта определена, выполняется инициализация.
        // normal - карта в норме.
        // need_format - требуется форматирование.
        // formatting - выполняется форматирование.

}
