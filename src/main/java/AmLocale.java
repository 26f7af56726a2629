/*
 * Supplies every label and message of the interface in English, Estonian or Russian, chosen by the
 * shared index Default.locale. Each accessor passes its three translations to t, which picks one
 * on every call. Nothing is cached, so a changed locale shows in any text fetched afterwards. Text
 * already placed on widgets keeps the language it was fetched in. userChangeLocaleLang is the only
 * code here that writes the index.
 */
import javax.swing.JOptionPane;

/**
 * Labels and messages of the interface in ENG, EST and RUS, by Default.locale.
 */
class AmLocale {
    /**
     * Position equals the locale index: 0 is ENG, 1 is EST, 2 is RUS. The dialog lists these
     * codes, and the chosen code is mapped back to its position.
     */
    static final String[] LANGUAGES = {"ENG", "EST", "RUS"};

    /**
     * Locale 1 returns est and 2 returns rus; any other value, whether 0, negative or larger,
     * falls back to eng. For example, with locale 1 File() returns "Fail", and with locale 7 it
     * returns "File".
     */
    static String t(String eng, String est, String rus) {
        switch (Default.locale) {
            case 1: return est;
            case 2: return rus;
            default: return eng;
        }
    }

    /**
     * Returns the same raw index that t switches on, with no range check.
     */
    static int getValue() {
        return Default.locale;
    }

    /** A modal choice of the interface language; true when it changed. */
    static boolean userChangeLocaleLang(AmFrame frame) {
        // Message and title are both the Language label. The preselected entry
        // LANGUAGES[Default.locale] needs the index in 0..2; outside that range the array access
        // throws before the dialog shows.
        Object choice = JOptionPane.showInputDialog(frame, Language(), Language(),
                JOptionPane.QUESTION_MESSAGE, null, LANGUAGES, LANGUAGES[Default.locale]);
        // Cancelling or closing the dialog gives null, and the locale is kept.
        if (choice == null)
            return false;
        // Maps the chosen code back to its position. Choosing EST while on ENG sets the index to 1
        // and returns true; choosing the current language meets no iteration's condition and ends
        // in false.
        for (int i = 0; i < LANGUAGES.length; i++)
            if (LANGUAGES[i].equals(choice) && i != Default.locale) {
                Default.locale = i;
                return true;
            }
        return false;
    }

    // menus
    static String File() { return t("File", "Fail", "Файл"); }
    /**
     * Menu titles: AmMenu finds menus by comparing these texts, so each title must differ from the
     * others in every language, or findMenu reaches only the leftmost one.
     */
    static String Edit() { return t("Edit", "Redigeeri", "Правка"); }
    static String Insert() { return t("Insert", "Lisa", "Вставка"); }
    static String Tools() { return t("Tools", "Tööriistad", "Инструменты"); }
    /**
     * Also the label of a Help item, so one string names both the View menu and that item.
     */
    static String View() { return t("View", "Vaade", "Вид"); }
    static String Frame() { return t("Frame", "Aken", "Окно"); }
    static String Navigate() { return t("Navigate", "Liigu", "Переход"); }
    static String Options() { return t("Options", "Seaded", "Настройки"); }
    static String Help() { return t("Help", "Abi", "Помощь"); }
    // File
    static String New() { return t("New", "Uus", "Новый"); }
    static String Import() { return t("Import", "Impordi", "Импорт"); }
    static String Read_text() { return t("Read text", "Loe tekst", "Читать текст"); }
    static String Write_text() { return t("Write text", "Kirjuta tekst", "Записать текст"); }
    static String Open() { return t("Open", "Ava", "Открыть"); }
    static String Export_plain_HTML() { return t("Export plain-HTML", "Ekspordi lihtne HTML", "Экспорт простого HTML"); }
    static String Export_HTML() { return t("Export HTML", "Ekspordi HTML", "Экспорт HTML"); }
    static String Export_plain_XML() { return t("Export plain-XML", "Ekspordi lihtne XML", "Экспорт простого XML"); }
    static String Export_XML() { return t("Export XML", "Ekspordi XML", "Экспорт XML"); }
    /**
     * The English export and print labels read exactly like the descriptions of the Amadeus file
     * filters, such as "Export plain-HTML" and "Print PostScript"; the Estonian and Russian ones
     * do not.
     */
    static String Print_plain_TEX() { return t("Print plain-TEX", "Trüki lihtne TEX", "Печать простого TEX"); }
    static String Prepare_TEX() { return t("Prepare TEX", "Valmista ette TEX", "Подготовить TEX"); }
    static String Print_PostScript() { return t("Print PostScript", "Trüki PostScript", "Печать PostScript"); }
    static String Save_as() { return t("Save as", "Salvesta kui", "Сохранить как"); }
    static String Import_macro() { return t("Import macro", "Impordi makro", "Импорт макроса"); }
    static String Input_Java() { return t("Input Java", "Sisesta Java", "Ввод Java"); }
    static String Quit() { return t("Quit", "Lõpeta", "Выход"); }
    // Edit
    static String Delete() { return t("Delete", "Kustuta", "Удалить"); }
    static String Copy() { return t("Copy", "Kopeeri", "Копировать"); }
    static String Cut() { return t("Cut", "Lõika", "Вырезать"); }
    /**
     * AmMenu adds a second item whose text is "?" followed by this label, and enables both by
     * looking up these exact strings.
     */
    static String Paste() { return t("Paste", "Kleebi", "Вставить"); }
    static String Paste_system() { return t("Paste from system", "Kleebi süsteemist", "Вставить из системы"); }
    static String Group_or_fold() { return t("Group / fold", "Grupeeri / voldi", "Группировать / свернуть"); }
    static String Textualize_in_place() { return t("Textualize in place", "Tekstista kohapeal", "Текстуализировать на месте"); }
    static String Group() { return t("Group", "Grupeeri", "Группировать"); }
    static String Toggle_head_color() { return t("Toggle head colour", "Vaheta päise värvi", "Переключить цвет заголовка"); }
    static String Reset_colors() { return t("Reset colours", "Taasta värvid", "Сбросить цвета"); }
    // Insert
    static String Sketch() { return t("Sketch", "Skeem", "Схема"); }
    static String Loop() { return t("Loop", "Tsükkel", "Цикл"); }
    static String Loop_in_text() { return t("Loop in text", "Tsükkel tekstis", "Цикл в тексте"); }
    static String Head() { return t("Head", "Päis", "Заголовок"); }
    static String Primitive() { return t("Primitive", "Primitiiv", "Примитив"); }
    static String Split_line() { return t("Split line", "Jaga rida", "Разбить строку"); }
    static String Branch() { return t("Branch", "Haru", "Ветвь"); }
    static String Switch() { return t("Switch", "Valik", "Переключатель"); }
    /**
     * The same in all three languages, so this item reads alike whatever the locale.
     */
    static String Try_catch() { return t("Try-catch", "Try-catch", "Try-catch"); }
    static String Inspect() { return t("Inspect", "Jälgi", "Наблюдать"); }
    static String Inspect_array() { return t("Inspect array", "Jälgi massiivi", "Наблюдать массив"); }
    static String Begin_arrow() { return t("Begin arrow", "Algusnool", "Начальная стрелка"); }
    static String End_arrow() { return t("End arrow", "Lõpunool", "Конечная стрелка"); }
    static String If_else() { return t("If-else", "Kui-muidu", "Если-иначе"); }
    static String If_else_in_text() { return t("If-else in text", "Kui-muidu tekstis", "Если-иначе в тексте"); }
    static String Class() { return t("Class", "Klass", "Класс"); }
    static String Arrow_longer() { return t("Arrow longer", "Pikem nool", "Стрелка длиннее"); }
    static String Arrow_shorter() { return t("Arrow shorter", "Lühem nool", "Стрелка короче"); }
    // Tools
    static String Base_language() { return t("Base language", "Baaskeel", "Базовый язык"); }
    static String Language_for_all() { return t("Language for all", "Keel kõigile", "Язык для всех"); }
    static String Sketchify() { return t("Sketchify", "Skeemista", "Схематизировать"); }
    static String Sketchify_selection() { return t("Sketchify selection", "Skeemista valik", "Схематизировать выделение"); }
    static String Reduce() { return t("Reduce", "Redutseeri", "Редуцировать"); }
    static String Normalize() { return t("Normalize", "Normaliseeri", "Нормализовать"); }
    static String Textualize() { return t("Textualize", "Tekstista", "Текстуализировать"); }
    static String Parse() { return t("Parse", "Parsi", "Разобрать"); }
    static String Run() { return t("Run", "Käivita", "Выполнить"); }
    // View, Frame, Options
    static String Selection_style() { return t("Selection style", "Valiku stiil", "Стиль выделения"); }
    static String New_frame() { return t("New frame", "Uus aken", "Новое окно"); }
    static String Zoom_in() { return t("Zoom in", "Suurenda", "Увеличить"); }
    static String Zoom_out() { return t("Zoom out", "Vähenda", "Уменьшить"); }
    /**
     * AmMenu keeps the text fetched at build time in its nupp74 field and finds the item with that
     * text instead of calling this again.
     */
    static String Default_size() { return t("Default size", "Vaikesuurus", "Размер по умолчанию"); }
    /**
     * Serves as the Options menu item and as both message and title of the language dialog above.
     */
    static String Language() { return t("Language", "Keel", "Язык"); }
    // Navigate
    static String Root() { return t("Root", "Juur", "Корень"); }
    static String End_of_program() { return t("End of program", "Programmi lõpp", "Конец программы"); }
    static String End_of_scheme() { return t("End of scheme", "Skeemi lõpp", "Конец схемы"); }
    static String Up() { return t("Up", "Üles", "Вверх"); }
    static String Down() { return t("Down", "Alla", "Вниз"); }
    static String Next() { return t("Next", "Järgmine", "Следующий"); }
    static String Previous() { return t("Previous", "Eelmine", "Предыдущий"); }
    // Help
    static String Actions() { return t("Actions", "Tegevused", "Действия"); }
    static String LaTeX_map() { return t("LaTeX map", "LaTeX kaart", "Карта LaTeX"); }
    static String HTML_map() { return t("HTML map", "HTML kaart", "Карта HTML"); }
    static String Program_map() { return t("Program map", "Programmi kaart", "Карта программы"); }
    static String Model() { return t("Model", "Mudel", "Модель"); }
    static String Base() { return t("Base", "Baas", "База"); }
    static String Macro() { return t("Macro", "Makro", "Макрос"); }
    static String Project() { return t("Project", "Projekt", "Проект"); }
    static String Summary() { return t("Summary", "Kokkuvõte", "Сводка"); }
    static String Tutorial() { return t("Tutorial", "Õpetus", "Учебник"); }
    // messages
    static String Drop_contents() { return t("Drop the contents of this frame?", "Loobuda selle akna sisust?", "Отказаться от содержимого этого окна?"); }
    static String None() { return t("None", "Puudub", "Нет"); }
    static String Arrow() { return t("Arrow", "Nool", "Стрелка"); }
    static String Cannot() { return t("Cannot", "Ei saa", "Нельзя"); }
    static String Clipboard() { return t("Clipboard", "Lõikelaud", "Буфер обмена"); }
    static String Condition() { return t("Condition", "Tingimus", "Условие"); }
    static String Data_Fields() { return t("Data fields", "Andmeväljad", "Поля данных"); }
    static String Group_of_heads() { return t("Group of heads", "Päiste grupp", "Группа заголовков"); }
    static String Group_of_members() { return t("Group of members", "Liikmete grupp", "Группа членов"); }
    static String Group_of_row_elements() { return t("Group of row elements", "Rea elementide grupp", "Группа элементов строки"); }
    static String Group_of_rows() { return t("Group of rows", "Ridade grupp", "Группа строк"); }
    static String Is_not_plain_text() { return t("Is not plain text", "Ei ole lihttekst", "Не простой текст"); }
    static String Module() { return t("Module", "Moodul", "Модуль"); }
    static String Simple() { return t("Simple", "Lihtne", "Простой"); }
    static String Source_error() { return t("Source error", "Lähteteksti viga", "Ошибка в исходном тексте"); }
    static String No_syntax_errors() { return t("No syntax errors", "Süntaksivigu pole", "Синтаксических ошибок нет"); }
    /**
     * A lower-case verb, a separate string from the Sketchify() menu label.
     */
    static String sketchify() { return t("sketchify", "skeemistada", "схематизировать"); }
}
