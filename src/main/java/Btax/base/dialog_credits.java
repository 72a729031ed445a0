package Btax.base;

import java.awt.GraphicsEnvironment;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The general business credits screen of a return: one check box per credit form. Its OK action
 * stores the boxes in the return and runs the form's calc. The window is built only when opened.
 */
public class dialog_credits {

	private static final String FORMS_1041 = "3468 5884 6478 6765 8586 8820 8830 8860 8864 8874 8881 8882 8896";
	private static final String FORMS_1065 = "3468 4255 5884 6478 6765 8586 8611 8820 8826 8830 8834 8835 8844 8845"
			+ " 8846 8847 8861 8864 8874 8881 8882 8884 8896";

	public String helppdf;
	public String calcclassname;
	public calc m_currentcalc;

	/** The check boxes, by flag, in the order shown. */
	public final Map<String, Boolean> boxes = new LinkedHashMap<String, Boolean>();

	private final calc context = new calc();
	private String helpPrefix = "";
	private String helpTopic = "";
	private String refURL = "";

	public dialog_credits() {
	}

	public void setHelp(String fieldPrefix, String topic) {
		helpPrefix = fieldPrefix;
		helpTopic = topic;
	}

	public void setRefURL(String url) {
		refURL = url;
	}

	/** The form id of the help prefix: "mF1041_" gives "1041". */
	private String formId() {
		return helpPrefix.replaceAll("^mF|_$", "");
	}

	public void init() {
		String id = formId();
		if (helppdf == null)
			helppdf = "d" + id + "\\i" + id + ".pdf";
		boxes.clear();
		for (String form : (id.equals("1041") ? FORMS_1041 : FORMS_1065).split(" "))
			boxes.put("rbF" + form, context.B("rbF" + form));
	}

	/** The OK action: stores the boxes, then runs the form's calc. */
	public void ok() {
		for (Map.Entry<String, Boolean> box : boxes.entrySet())
			context.setBoolean(box.getKey(), box.getValue());
		if (m_currentcalc != null)
			context.CallSub(m_currentcalc);
		else if (calcclassname != null && !calcclassname.isEmpty())
			context.CallSub(calcclassname);
		else
			context.CallSub("Btax.f" + formId() + "y10.c" + formId());
	}

	/** Shows the screen as a modal window; OK runs ok(). */
	public void open() {
		init();
		if (GraphicsEnvironment.isHeadless()) {
			System.err.println("no display: " + getClass().getName());
			return;
		}
		JDialog window = new JDialog((java.awt.Frame) null, "Credits", true);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		Map<String, JCheckBox> checks = new LinkedHashMap<String, JCheckBox>();
		for (Map.Entry<String, Boolean> box : boxes.entrySet()) {
			JCheckBox check = new JCheckBox("Form " + box.getKey().substring(3), box.getValue());
			checks.put(box.getKey(), check);
			panel.add(check);
		}
		panel.add(new JLabel("Help: " + helppdf + "  " + refURL + "  " + helpPrefix + helpTopic));
		JButton okButton = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		okButton.addActionListener(e -> {
			for (Map.Entry<String, JCheckBox> check : checks.entrySet())
				boxes.put(check.getKey(), check.getValue().isSelected());
			ok();
			window.dispose();
		});
		cancel.addActionListener(e -> window.dispose());
		panel.add(okButton);
		panel.add(cancel);
		window.add(panel);
		window.pack();
		window.setVisible(true);
	}
}
