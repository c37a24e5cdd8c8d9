/*
 * Builds the concrete Room database behind ChatDatabaseImpl: it hands out one DAO instance per
 * type, tells Room which tables exist for change tracking and clearing, and declares that no type
 * converters or automatic migrations are needed. Each DAO is created lazily from a field on the
 * first call to its ChatDaoProvider accessor and is given this database, so later calls return the
 * same object. createInvalidationTracker and clearAllTables hold the same sixteen table names in
 * the same order. The companion function lets code holding a connection start the invalidation
 * tracker.
 */
package ru.telvolin.support_chat.data.db.datasource

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import ru.telvolin.support_chat.AppealDaoImpl
import ru.telvolin.support_chat.ButtonDao
import ru.telvolin.support_chat.ClientFileMessageDao
import ru.telvolin.support_chat.ClientImageMessageDao
import ru.telvolin.support_chat.ClientTextMessageDao
import ru.telvolin.support_chat.ClientTextMessageDao2
import ru.telvolin.support_chat.DialogDao
import ru.telvolin.support_chat.OpenDelegate
import ru.telvolin.support_chat.OperatorFileMessageDao
import ru.telvolin.support_chat.OperatorFileMessageDao2
import ru.telvolin.support_chat.OperatorImageMessageDao
import ru.telvolin.support_chat.OperatorImageMessageDao_Impl
import ru.telvolin.support_chat.OperatorMessageDao
import ru.telvolin.support_chat.OperatorTextMessageDao
import ru.telvolin.support_chat.UnsupportedDao
import ru.telvolin.support_chat.UnsupportedMessageDao

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChatDatabaseImpl_Impl : ChatDatabaseImpl() {
  /**
   * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
   * dialogDao() still build only one DialogDao; the same holds for every lazy DAO field below.
   */
  private val _dialogDao: Lazy<DialogDao> = lazy {
    DialogDao(this)
  }

  private val _clientTextMessageDao2: Lazy<ClientTextMessageDao2> = lazy {
    ClientTextMessageDao2(this)
  }

  private val _clientTextMessageDao: Lazy<ClientTextMessageDao> = lazy {
    ClientTextMessageDao(this)
  }

  private val _operatorTextMessageDao: Lazy<OperatorTextMessageDao> = lazy {
    OperatorTextMessageDao(this)
  }

  private val _clientImageMessageDao: Lazy<ClientImageMessageDao> = lazy {
    ClientImageMessageDao(this)
  }

  private val _clientFileMessageDao: Lazy<ClientFileMessageDao> = lazy {
    ClientFileMessageDao(this)
  }

  /**
   * This field and _operatorImageMessageDao further down hold two different types,
   * OperatorImageMessageDao_Impl and OperatorImageMessageDao, each with its own accessor and its
   * own instance.
   */
  private val _operatorImageMessageDaoImpl: Lazy<OperatorImageMessageDao_Impl> = lazy {
    OperatorImageMessageDao_Impl(this)
  }

  private val _operatorFileMessageDao2: Lazy<OperatorFileMessageDao2> = lazy {
    OperatorFileMessageDao2(this)
  }

  private val _operatorMessageDao: Lazy<OperatorMessageDao> = lazy {
    OperatorMessageDao(this)
  }

  private val _buttonDao: Lazy<ButtonDao> = lazy {
    ButtonDao(this)
  }

  private val _operatorFileMessageDao: Lazy<OperatorFileMessageDao> = lazy {
    OperatorFileMessageDao(this)
  }

  private val _unsupportedDao: Lazy<UnsupportedDao> = lazy {
    UnsupportedDao(this)
  }

  private val _appealDao: Lazy<AppealDaoImpl> = lazy {
    AppealDaoImpl(this)
  }

  private val _unsupportedMessageDao: Lazy<UnsupportedMessageDao> = lazy {
    UnsupportedMessageDao(this)
  }

  private val _operatorImageMessageDao: Lazy<OperatorImageMessageDao> = lazy {
    OperatorImageMessageDao(this)
  }

  /**
   * Room calls this during setup and uses the returned delegate when connections to the database
   * are opened; the delegate is constructed with this database instance.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = OpenDelegate(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty, so no shadow tables and no views are registered and change tracking
    // relies only on the table names passed below.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // A write to any listed table marks it invalidated, which is what notifies observers of
    // queries reading that table; a table left out here would not notify them.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "dialog", "client_text_message",
        "system_message", "operator_text_message", "client_image_message", "client_file_message",
        "operator_image_message", "operator_file_message", "survey", "answer_option",
        "bot_text_message", "buttons", "unsupported", "appeal", "service", "common_message")
  }

  public override fun clearAllTables() {
    // Deletes rows from the same sixteen tables, in the same order, as the tracker list above; the
    // true argument is Room's has-foreign-keys flag.
    super.performClear(true, "dialog", "client_text_message", "system_message",
        "operator_text_message", "client_image_message", "client_file_message",
        "operator_image_message", "operator_file_message", "survey", "answer_option",
        "bot_text_message", "buttons", "unsupported", "appeal", "service", "common_message")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Every DAO class maps to an empty list, so none of the fifteen DAOs declares a required type
    // converter.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DialogDao::class, emptyList())
    _typeConvertersMap.put(ClientTextMessageDao2::class, emptyList())
    _typeConvertersMap.put(ClientTextMessageDao::class, emptyList())
    _typeConvertersMap.put(OperatorTextMessageDao::class, emptyList())
    _typeConvertersMap.put(ClientImageMessageDao::class, emptyList())
    _typeConvertersMap.put(ClientFileMessageDao::class, emptyList())
    _typeConvertersMap.put(OperatorImageMessageDao_Impl::class, emptyList())
    _typeConvertersMap.put(OperatorFileMessageDao2::class, emptyList())
    _typeConvertersMap.put(OperatorMessageDao::class, emptyList())
    _typeConvertersMap.put(ButtonDao::class, emptyList())
    _typeConvertersMap.put(OperatorFileMessageDao::class, emptyList())
    _typeConvertersMap.put(UnsupportedDao::class, emptyList())
    _typeConvertersMap.put(AppealDaoImpl::class, emptyList())
    _typeConvertersMap.put(UnsupportedMessageDao::class, emptyList())
    _typeConvertersMap.put(OperatorImageMessageDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No automatic-migration specs are required, and createAutoMigrations below returns an empty
    // list, so this class supplies Room with no automatic migrations.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its lazy field's value, constructing the DAO on the first call and
   * returning that same instance afterwards.
   */
  public override fun dialogDao(): DialogDao = _dialogDao.value

  public override fun clientTextMessageDao2(): ClientTextMessageDao2 = _clientTextMessageDao2.value

  public override fun clientTextMessageDao(): ClientTextMessageDao = _clientTextMessageDao.value

  public override fun operatorTextMessageDao(): OperatorTextMessageDao = _operatorTextMessageDao.value

  public override fun clientImageMessageDao(): ClientImageMessageDao = _clientImageMessageDao.value

  public override fun clientFileMessageDao(): ClientFileMessageDao = _clientFileMessageDao.value

  public override fun operatorImageMessageDaoImpl(): OperatorImageMessageDao_Impl = _operatorImageMessageDaoImpl.value

  public override fun operatorFileMessageDao2(): OperatorFileMessageDao2 = _operatorFileMessageDao2.value

  public override fun operatorMessageDao(): OperatorMessageDao = _operatorMessageDao.value

  public override fun buttonDao(): ButtonDao = _buttonDao.value

  public override fun operatorFileMessageDao(): OperatorFileMessageDao = _operatorFileMessageDao.value

  public override fun unsupportedDao(): UnsupportedDao = _unsupportedDao.value

  public override fun appealDao(): AppealDaoImpl = _appealDao.value

  public override fun unsupportedMessageDao(): UnsupportedMessageDao = _unsupportedMessageDao.value

  public override fun operatorImageMessageDao(): OperatorImageMessageDao = _operatorImageMessageDao.value

  public companion object {
    /**
     * Forwards the connection to the database's internalInitInvalidationTracker, giving a public
     * entry point to callers that hold only this class and a connection.
     */
    public fun initInvalidationTracker(impl: ChatDatabaseImpl_Impl, connection: SQLiteConnection) {
      impl.internalInitInvalidationTracker(connection)
    }
  }
}
