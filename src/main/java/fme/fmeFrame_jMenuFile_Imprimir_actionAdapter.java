/*
 * Menu listener that decides whether a full printout is marked as draft, then passes the event to
 * the frame's print handler. It does this by setting fmeFrame.Draf_image. It compares the body of
 * the form's current XML with the stored fmeFrame.XML_Proj snapshot and shows a notice in each
 * case.
 */
package fme;

import java.awt.event.ActionEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.swing.JOptionPane;

class fmeFrame_jMenuFile_Imprimir_actionAdapter implements java.awt.event.ActionListener
{
	fmeFrame adaptee;

	fmeFrame_jMenuFile_Imprimir_actionAdapter(fmeFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{	
		// A value of "0" skips the comparison and always gives a draft print.
		if(!CBData.exportado.equals("0")){
			
			String path = "//fme";
			String nome = "candidatura_isolada";
			String XML_Novo = null;
			
			try {
				// Creates or empties candidatura_isolada.xml in the temp folder, which must
				// already exist through create_TempFolder.
				new FileOutputStream(fmeMain.tempFile(nome + ".xml")).close();
				// The round trip through ISO-8859-1 replaces characters outside that charset with
				// '?'.
				XML_Novo = fmeMain.xmltag + new String(CBData.xml_parser.xmlSave(path).getBytes(Charset.forName(fmeMain.xmlenc)), Charset.forName(fmeMain.xmlenc));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			XML_Novo=XML_Novo.replace("", "");
			// Only the text after the first </Header> is compared. For example, "h</Header>body"
			// yields "body" at index 1.
			String[] XML_Novo_v = XML_Novo.split("</Header>");
			String[] XML_Proj_v = fmeFrame.XML_Proj.split("</Header>");
			
			if(XML_Novo_v[1].trim().equals(XML_Proj_v[1].trim()))	//Se não foram efetuadas alterações desde a submissão da candidatura & foi submetida a candidatura
			{
				JOptionPane.showMessageDialog(null, "Impressão da candidatura submetida.", "Impressão", JOptionPane.WARNING_MESSAGE);
				fmeFrame.Draf_image=false;
				
			}else
			{
				JOptionPane.showMessageDialog(null, "<html>Impressão DRAFT.<br/>Foram efetuadas alterações à candidatura submetida.</html>", "Impressão", JOptionPane.WARNING_MESSAGE);
				fmeFrame.Draf_image=true;
			}
	
		}else
		{
			JOptionPane.showMessageDialog(null, "Impressão DRAFT.", "Impressão", JOptionPane.WARNING_MESSAGE);
			
			fmeFrame.Draf_image=true;
		}

		
			    // Called after Draf_image is set in every branch, so printing uses that flag.
			    adaptee.jMenuFile_Imprimir_actionPerformed(e);
	
	
	}
	
}
