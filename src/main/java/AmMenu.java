/*
 * Builds one frame's menu bar: File, Edit, Insert, Tools, View, Frame, Navigate, Options and Help,
 * each item with its own listener object, mostly bound to this frame. Menus and items carry no
 * keys. Later calls find them again by comparing visible text with AmLocale strings, so lookups
 * must use the locale the bar was built under. The paste items start enabled only when the shared
 * clipboard holds an object, and Default size starts disabled.
 */
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The menu bar of a frame: every action on one item, labels from AmLocale.
 */
class AmMenu extends JMenuBar {
    AmFrame frame;
    /**
     * Holds the Default size label as fetched at build time; findItem needs exactly this text to
     * reach that item.
     */
    String nupp74;
    /**
     * Holds the Group item's listener instance, assigned inside the expression that adds the item.
     */
    Item37Listener i37L;

    AmMenu(AmFrame frame) {
        this.frame = frame;
        JMenu m = menu(AmLocale.File());
        item(m, AmLocale.New(), new Item00Listener(frame));
        // Open exists only on project-file frames, since its listener takes an AmProjectFileFrame;
        // in other frames, New is followed directly by Import.
        if (frame instanceof AmProjectFileFrame)
            item(m, AmLocale.Open(), new Item01Listener((AmProjectFileFrame) frame));
        item(m, AmLocale.Import(), new Item0100Listener(frame));
        item(m, AmLocale.Read_text(), new Item0101Listener(frame));
        item(m, AmLocale.Write_text(), new Item0102Listener(frame));
        item(m, AmLocale.Export_plain_HTML(), new Item04Listener(frame));
        item(m, AmLocale.Export_HTML(), new Item05Listener(frame));
        item(m, AmLocale.Export_plain_XML(), new Item06Listener(frame));
        item(m, AmLocale.Export_XML(), new Item07Listener(frame));
        item(m, AmLocale.Print_plain_TEX(), new Item0AListener(frame));
        item(m, AmLocale.Prepare_TEX(), new Item66Listener(frame));
        item(m, AmLocale.Print_PostScript(), new Item0CListener(frame));
        item(m, AmLocale.Save_as(), new Item0DListener(frame));
        // Import macro, Quit, New frame and every Help item get listeners built without a frame.
        item(m, AmLocale.Import_macro(), new Item0BListener());
        item(m, AmLocale.Input_Java(), new Item0B2Listener(frame));
        item(m, AmLocale.Quit(), new Item09Listener());

        m = menu(AmLocale.Edit());
        item(m, AmLocale.Delete(), new Item31Listener(frame));
        // Copy calls Item33Listener.selection2clipboard with false through a lambda, while Cut
        // uses an Item33Listener instance.
        item(m, AmLocale.Copy(), e -> Item33Listener.selection2clipboard(frame, false));
        item(m, AmLocale.Cut(), new Item33Listener(frame));
        item(m, AmLocale.Paste(), new Item34Listener(frame));
        // Its text differs from Paste only by the leading question mark, which lets findItem
        // address it separately.
        item(m, "?" + AmLocale.Paste(), new Item34iListener(frame));
        item(m, AmLocale.Paste_system(), new Item34AListener(frame));
        item(m, AmLocale.Group_or_fold(), new Item35Listener(frame));
        item(m, AmLocale.Textualize_in_place(), new Item36Listener(frame));
        item(m, AmLocale.Group(), i37L = new Item37Listener(frame));
        item(m, AmLocale.Toggle_head_color(), new Item38Listener(frame));
        item(m, AmLocale.Reset_colors(), new Item39Listener(frame));
        // Both paste items are enabled once, here, by whether the shared clipboard holds an object
        // when the bar is built.
        setEnabled(AmLocale.Edit(), AmLocale.Paste(), Am.clipboard.obj != null);
        setEnabled(AmLocale.Edit(), "?" + AmLocale.Paste(), Am.clipboard.obj != null);

        m = menu(AmLocale.Insert());
        item(m, AmLocale.Sketch(), new Item50Listener(frame));
        item(m, AmLocale.Loop(), new Item51Listener(frame));
        item(m, AmLocale.Loop_in_text(), new Item51sListener(frame));
        item(m, AmLocale.Head(), new Item52Listener(frame));
        item(m, AmLocale.Primitive(), new Item53Listener(frame));
        item(m, AmLocale.Split_line(), new Item53ListenerAlgJava(frame));
        item(m, AmLocale.Branch(), new Item54Listener(frame));
        item(m, AmLocale.Switch(), new Item55Listener(frame));
        item(m, AmLocale.Try_catch(), new Item55sListener(frame));
        item(m, AmLocale.Inspect(), new Item56Listener(frame));
        item(m, AmLocale.Inspect_array(), new Item56sListener(frame));
        item(m, AmLocale.Begin_arrow(), new Item57Listener(frame));
        item(m, AmLocale.End_arrow(), new Item57sListener(frame));
        item(m, AmLocale.If_else(), new Item58Listener(frame));
        item(m, AmLocale.If_else_in_text(), new Item58sListener(frame));
        item(m, AmLocale.Class(), new Item59sListener(frame));
        item(m, AmLocale.Arrow_longer(), new Item5AListener(frame));
        item(m, AmLocale.Arrow_shorter(), new Item5AsListener(frame));

        m = menu(AmLocale.Tools());
        item(m, AmLocale.Base_language(), new Item10Listener(frame));
        item(m, AmLocale.Language_for_all(), new Item11Listener(frame));
        item(m, AmLocale.Sketchify(), new Item60Listener(frame));
        item(m, AmLocale.Sketchify_selection(), new Item64Listener(frame));
        item(m, AmLocale.Reduce(), new Item61Listener(frame));
        item(m, AmLocale.Normalize(), new Item65Listener(frame));
        item(m, AmLocale.Textualize(), new Item63Listener(frame));
        item(m, AmLocale.Parse(), new Item67Listener(frame));
        item(m, AmLocale.Run(), new Item68Listener(frame));

        m = menu(AmLocale.View());
        item(m, AmLocale.Selection_style(), new Item81Listener(frame));

        m = menu(AmLocale.Frame());
        item(m, AmLocale.New_frame(), new Item71Listener());
        item(m, AmLocale.Zoom_in(), new Item72Listener(frame));
        item(m, AmLocale.Zoom_out(), new Item73Listener(frame));
        // The label is saved in nupp74 as the item is added, and the item is then disabled by
        // looking it up with that same text.
        item(m, nupp74 = AmLocale.Default_size(), new Item74Listener(frame));
        setEnabled(AmLocale.Frame(), nupp74, false);

        m = menu(AmLocale.Navigate());
        item(m, AmLocale.Root(), new Item90Listener(frame));
        item(m, AmLocale.End_of_program(), new Item91Listener(frame));
        item(m, AmLocale.End_of_scheme(), new Item92Listener(frame));
        item(m, AmLocale.Up(), new Item93Listener(frame));
        item(m, AmLocale.Down(), new Item94Listener(frame));
        item(m, AmLocale.Next(), new Item95Listener(frame));
        item(m, AmLocale.Previous(), new Item96Listener(frame));

        m = menu(AmLocale.Options());
        item(m, AmLocale.Language(), new Item80Listener(frame));

        m = menu(AmLocale.Help());
        item(m, AmLocale.Actions(), new ItemH0Listener());
        item(m, AmLocale.LaTeX_map(), new ItemH1Listener());
        item(m, AmLocale.HTML_map(), new ItemH2Listener());
        item(m, AmLocale.Program_map(), new ItemH3Listener());
        item(m, AmLocale.Model(), new ItemH4Listener());
        // Reuses the View label; findMenu compares menu titles only, so this item never shadows
        // the View menu.
        item(m, AmLocale.View(), new ItemH5Listener());
        item(m, AmLocale.Base(), new ItemH6Listener());
        item(m, AmLocale.Macro(), new ItemH7Listener());
        item(m, AmLocale.Project(), new ItemH8Listener());
        item(m, AmLocale.Summary(), new ItemH9Listener());
        item(m, AmLocale.Tutorial(), new ItemH10Listener());

        // viewArea is already set because AmFrame builds the canvas first. The length check keeps
        // another bar on the same canvas from adding a second HScrollbarListener.
        if (frame.viewArea != null && frame.viewArea.sbh.getAdjustmentListeners().length == 0)
            frame.viewArea.sbh.addAdjustmentListener(new HScrollbarListener(frame.viewArea));
    }

    private JMenu menu(String label) {
        JMenu m = new JMenu(label);
        add(m);
        return m;
    }

    /**
     * Each item gets one listener and goes at the end of its menu, so the order of the
     * constructor's calls is the on-screen order.
     */
    private void item(JMenu m, String label, ActionListener l) {
        JMenuItem i = new JMenuItem(label);
        i.addActionListener(l);
        m.add(i);
    }

    /**
     * A linear scan by exact title: with duplicate titles the leftmost wins, and a title from
     * another locale gives null.
     */
    JMenu findMenu(String label) {
        for (int i = 0; i < getMenuCount(); i++)
            if (getMenu(i).getText().equals(label))
                return getMenu(i);
        return null;
    }

    /**
     * getItem gives null for slots that are not menu items, such as separators, so those are
     * skipped; a missing menu or item yields null.
     */
    JMenuItem findItem(String menu, String item) {
        JMenu m = findMenu(menu);
        for (int i = 0; m != null && i < m.getItemCount(); i++)
            if (m.getItem(i) != null && m.getItem(i).getText().equals(item))
                return m.getItem(i);
        return null;
    }

    /**
     * Does nothing when the lookup fails, so a mistyped or stale label changes no item.
     */
    void setEnabled(String menu, String item, boolean b) {
        JMenuItem i = findItem(menu, item);
        if (i != null)
            i.setEnabled(b);
    }

    void setEnabled(String menu, boolean b) {
        JMenu m = findMenu(menu);
        if (m != null)
            m.setEnabled(b);
    }

    /** Help frames: Edit, Insert and Tools disabled. */
    void forHelp() {
        // Looks up the titles in the current locale; File, View, Frame, Navigate, Options and Help
        // stay enabled.
        setEnabled(AmLocale.Edit(), false);
        setEnabled(AmLocale.Insert(), false);
        setEnabled(AmLocale.Tools(), false);
    }
}
