package ru.telvolin.lib.base.presentation.routers

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import java.util.LinkedList

import kotlin.reflect.KClass
import kotlin.jvm.javaObjectType

import ru.telvolin.lib.base.presentation.presenters.IBasePresenter
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseActivity
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import ru.terrakok.cicerone.commands.SystemMessage

/**
 * Класс обеспечения навигации внутри текущей страницы
 *
 * @param activity носитель fragmentManager
 * @param fragmentManager менеджер фрагментов
 * @property fragmentsMap мапа соответствия экранов и переходов на них
 * @property cicerone объект настройки навигатора
 */
abstract class BaseRouter constructor(
    val activity: AppCompatActivity,
    private val fragmentManager: FragmentManager,
    containerId: Int
) : IBaseRouter {

    /**
     * Конструктор, приводящий [activity] к [AppCompatActivity]
     */
    @Suppress("UNCHECKED_CAST")
    constructor(activity: BaseActivity<IBasePresenter, BaseArgument>) :
            this(
                activity = activity as AppCompatActivity,
                fragmentManager = activity.supportFragmentManager,
                containerId = activity.fragmentContainerResource
            )

    /**
     * Объект навигации Cicerone
     */
    private val cicerone = Cicerone.create(CustomRouter())

    /**
     * Мапа соответствия переходов и классов - [Fragment]
     */
    protected val fragmentsMap: HashMap<String, KClass<out Fragment>> = HashMap()

    /**
     * Установка навигатора
     */
    init {
        // The navigator is set in init, so commands issued after construction are applied
        // immediately.
        cicerone.navigatorHolder.setNavigator(
            DefaultNavigator(fragmentManager = fragmentManager, containerId = containerId)
        )
    }

    /**
     * Переход
     *
     * @param key ключ к фрагменту куда осуществить переход
     * @param arg параметры вызываемого фрагмента
     */
    override fun navigateTo(key: String, arg: BaseArgument?) {
        // A null arg uses the overload without data, so the fragment's arguments are left unset.
        arg?.let { cicerone.router.navigateTo(key, it) } ?: cicerone.router.navigateTo(key)
    }

    /**
     * Замена текущего открытого фрагмента на переданный
     *
     * @param key ключ к фрагменту на который осуществить переход
     * @param arg параметры вызываемого фрагмента
     */
    override fun replace(key: String, arg: BaseArgument?) {
        arg?.let { cicerone.router.replaceScreen(key, it) } ?: cicerone.router.replaceScreen(key)
    }

    /**
     * Переход в корень
     */
    override fun navigateToRoot(arg: BaseArgument?, needNotify: Boolean) {
        // This clears the stack and then sets the root key, so only the root screen is left.
        newRootScreen(getRootKey(), arg)
    }

    /**
     * Переход назад
     */
    override fun navigateBack() {
        cicerone.router.exit()
    }

    /**
     * Переход на указанный фрагмент
     *
     * @param key ключ к фрагменту для которого осуществить переход
     */
    override fun backTo(key: String?) {
        cicerone.router.backTo(key)
    }

    /**
     * Переход на новый фрагмент, установка его в корневой
     */
    override fun newRootScreen(key: String, arg: BaseArgument?) {
        cicerone.router.newRootScreen(key, arg)
    }

    override fun backStackCount(): Int {
        // This reads FragmentManager directly, so a Forward whose commit is still pending is not
        // counted yet.
        return fragmentManager.backStackEntryCount
    }

    /**
     * Выполнение переданной команды с использованием [cicerone]
     */
    protected fun executeDirectCommand(command: Command) {
        (cicerone.router as CustomRouter).executeDirectCommand(command)
    }

    /**
     * Сброс текущего навигатор, установка переданного
     *
     * @param navigator навигатор
     */
    protected fun resetNavigator(navigator: Navigator) {
        // This replaces the navigator set in init, and all later commands go to the new one.
        cicerone.navigatorHolder.setNavigator(navigator)
    }

    /**
     * Добавка записи в мапу соответствия переходов и [Fragment]
     *
     * @param key ключ в мапе
     * @param fragmentClazz класс [Fragment] который содержит мапа по ключу
     */
    protected fun addRoute(key: String, fragmentClazz: KClass<out Fragment>) {
        fragmentsMap[key] = fragmentClazz
    }

    /**
     * Получение класса [Fragment] из мапы [fragmentsMap] по ключу
     *
     * @param key ключ в мапе
     *
     * @return класс [Fragment]
     */
    protected fun getClassByKey(key: String): KClass<out Fragment> {
        // Throws NullPointerException when the key was never registered with addRoute.
        return fragmentsMap[key]!!
    }

    /**
     * Получение ключа к корневому класс [Fragment]
     *
     * @return ключ
     */
    abstract fun getRootKey(): String

    /**
     * Класс для прямого выполнения команды [Command]
     */
    inner class CustomRouter : Router() {
        fun executeDirectCommand(command: Command) {
            // executeCommands is protected in Router, and this method lets BaseRouter send any
            // Command directly.
            executeCommands(command)
        }
    }

    /**
     * Класс обеспечения управления навигацией
     *
     * @param fragmentManager менеджер фрагментов
     * @param containerId id контейнера в который будет производиться загрузка фрагмента
     * @param localStackCopy копия всех переходом которые были сохранены в [fragmentManager]
     */
    open inner class DefaultNavigator(
        private val fragmentManager: FragmentManager,
        private val containerId: Int
    ) : Navigator {

        private val localStackCopy: LinkedList<String> = LinkedList()

        /**
         * Обработчик комманд
         */
        override fun applyCommands(commands: Array<Command>) {
            // Flush pending transactions first so that the back stack read in the next step
            // already includes every commit made so far.
            fragmentManager.executePendingTransactions()
            copyStackToLocal()
            for (command in commands) applyCommand(command)
        }

        /**
         * Копирование переходом FragmentManager
         */
        private fun copyStackToLocal() {
            localStackCopy.clear()
            val screenCount = fragmentManager.backStackEntryCount
            for (i in 0 until screenCount) {
                // Entries without a name are skipped, so the local copy can be shorter than
                // backStackEntryCount.
                fragmentManager.getBackStackEntryAt(i).name?.let { localStackCopy.add(it) }
            }
        }

        /**
         * Применение настроек к поступившей команде
         *
         * @param command комманда
         */
        private fun applyCommand(command: Command) {
            if (command is Forward) {
                forward(command)
            } else if (command is Back) {
                back()
            } else if (command is Replace) {
                replace(command)
            } else if (command is BackTo) {
                backTo(command)
            } else if (command is SystemMessage) {
            }
        }

        /**
         * Обработка перехода [Forward] по указанному ключу
         *
         * @param command комманда с настройками
         */
        private fun forward(command: Forward) {
            //создание фрагмента
            val fragment = createFragment(command.screenKey, command.transitionData)
            //создание транзакции
            val transaction = Runnable {
                // This runs at once, in command order. When the
                // key has no route, createFragment gives null and the command does nothing.
                if (fragment != null) {
                    fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack(command.screenKey)
                        .commit()
                    // The key is recorded only once the commit has been queued, so Back and BackTo
                    // that follow in the same batch see this entry.
                    localStackCopy.add(command.screenKey)
                }
            }
            //вызов транзакции
            transaction.run()
        }

        /**
         * Процедура обработки команды [Back]
         */
        private fun back() {
            // With an empty local copy, Back is ignored, so the root fragment, which has no back
            // stack entry, is never popped.
            if (localStackCopy.size > 0) {
                fragmentManager.popBackStack()
                localStackCopy.removeLast()
            }
        }

        /**
         * Обработка перехода [Replace] на указанный фрагмент
         */
        protected fun replace(command: Replace) {
            val fragment = createFragment(command.screenKey, command.transitionData)
            fragment?.let {
                // The top entry is popped and then one entry is added under the new key, so the
                // stack depth stays the same.
                if (localStackCopy.size > 0) {
                    fragmentManager.popBackStack()
                    localStackCopy.removeLast()
                    fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack(command.screenKey)
                        .commit()
                    localStackCopy.add(command.screenKey)
                } else {
                    // A replace on an empty stack is not added to the back stack, so Back cannot
                    // undo it.
                    fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .commit()
                }
            }
        }

        /**
         * Обработка перехода [BackTo] на указанный фрагмент
         */
        private fun backTo(command: BackTo) {
            val key = command.screenKey
            if (key == null) {
                backToRoot()
            } else {
                val index = localStackCopy.indexOf(key)
                val size = localStackCopy.size

                if (index != -1) {
                    // Example: with four entries and the key at index 1, i runs over 1 and 2. That
                    // removes two entries and leaves three, matching popBackStack(key, 0), which
                    // keeps the entry named by the key.
                    for (i in 1 until size - index) {
                        localStackCopy.removeLast()
                    }
                    fragmentManager.popBackStack(key, 0)
                } else {
                    // An unknown key falls back to clearing the whole stack.
                    backToNonexistent()
                }
            }
        }

        /**
         * Перейти в корень
         */
        private fun backToRoot() {
            // A null name with INCLUSIVE pops every back stack entry. Fragments added without
            // addToBackStack stay in the container.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            localStackCopy.clear()
        }

        /**
         * Перейти в корень, по переданному ключу
         */
        private fun backToNonexistent() {
            backToRoot()
        }

        /**
         * Создание фрагмента [Fragment] по указанному ключу и загрузка параметров
         *
         * @param screenKey ключ к фрагмнту
         * @param data указатель на класс данных [BaseArgument] или null
         *
         * @return созданный фрагмент
         */
        fun createFragment(screenKey: String, data: Any?): Fragment? {
            //получение фрагмента
            var fragment: Fragment? = null
            fragmentsMap[screenKey]?.let {
                //создание фрагмента
                fragment = it.javaObjectType.newInstance()

                //установка аргумента, если существует
                data?.let { fragment!!.arguments = (it as BaseArgument).toBundle() }
            }

            return fragment
        }
    }
}
