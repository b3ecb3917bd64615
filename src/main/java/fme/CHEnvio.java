/*
 * Posts the XML of the candidatura over HTTP, through a proxy when one is chosen. It accepts the
 * answer as the reference T only when it matches CBData.T_FMT. On success it marks the data
 * exported, refreshes XML_Proj and saves to the last file. On any failure it restores the previous
 * T_subst.
 */
package fme;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import javax.swing.JOptionPane;

/**
 * Sends the candidatura to CBData.server + CBData.atend and keeps the reference T it answers.
 */
class CHEnvio {
	/** The sending dialog, with the proxy and replacement settings. */
	static CEnvio envio = null;

	static void internet() {
		// Kept so that T_subst can be restored when the send fails.
		String t_subst = CBData.T_subst;
		try {
			// The replacement reference is set before the XML is built on the next line. It is
			// sent only when the confirm box is checked.
			CBData.T_subst = envio.jCheckBox_Confirmar.isSelected() ? envio.jTextField_T_Subst.getText().trim().toUpperCase() : "";
			byte[] xml = fmeFrame.xml_text().getBytes(fmeMain.xmlenc);
			URL url = new URL("http://" + CBData.server + "/" + CBData.atend);
			Proxy proxy = Proxy.NO_PROXY;
			if (envio.jCheckBox_Proxy.isSelected())
				proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(envio.jTextField_Proxy.getText().trim(),
						Integer.parseInt(envio.jTextField_Porta.getText().trim())));
			HttpURLConnection c = (HttpURLConnection) url.openConnection(proxy);
			c.setConnectTimeout(20000);
			c.setReadTimeout(60000);
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setRequestProperty("Content-Type", "text/xml; charset=" + fmeMain.xmlenc);
			OutputStream out = c.getOutputStream();
			out.write(xml);
			out.close();
			// For status 400 or above the error stream is read instead. It may be null, which the
			// loop guards against.
			InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte data[] = new byte[512];
			int n;
			while (in != null && (n = in.read(data)) != -1)
				baos.write(data, 0, n);
			String resp = new String(baos.toByteArray(), fmeMain.xmlenc).trim();
			if (!resp.matches(CBData.T_FMT)) {
				CBData.T_subst = t_subst;
				// The server's own text is shown as the reason.
				JOptionPane.showMessageDialog(envio, "<html>A candidatura não foi aceite:<br>" + resp + "</html>", "Enviar", JOptionPane.ERROR_MESSAGE);
				return;
			}
			CBData.T = resp;
			CBData.exportado = "1";
			envio.jLabel_T.setText(resp);
			// Taken after T and exportado change, so XML_Proj holds the state just sent.
			fmeFrame.XML_Proj = fmeFrame.xml_text();
			if (fmeMain.LastFile != null)
				fmeMain.frame.save_file(fmeMain.LastFile);
			JOptionPane.showMessageDialog(envio, "A candidatura foi recebida com a referência provisória " + resp + ".", "Enviar",
					JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception ex) {
			ex.printStackTrace();
			CBData.T_subst = t_subst;
			JOptionPane.showMessageDialog(envio, "<html>Não foi possível contactar o servidor para submissão da sua candidatura.<br>"
					+ "Verifique a sua ligação à Internet e volte a tentar.</html>", "Enviar", JOptionPane.ERROR_MESSAGE);
		}
	}
}
