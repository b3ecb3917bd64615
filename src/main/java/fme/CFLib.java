/*
 * Holds one static instance of each field type, renderer and input verifier, shared by the whole
 * program. CBTabela_Servicos, for example, passes VLD_VALOR to a column model.
 */
package fme;

/**
*
*  Typos usados com Input Fields
*
*/


class CFLib {
	
	//
	// Data: Ano de Candidatura, Ano, Anomes
	// 
	static CFType_Ano VLD_ANO_CAND = new CFType_Ano();
	/**
	 * A separate instance from VLD_ANO_CAND, although both have the same type.
	 */
	static CFType_Ano VLD_ANO = new CFType_Ano();
	static CFType_Mes VLD_MES = new CFType_Mes();
	static CFType_AnoMes VLD_ANO_MES = new CFType_AnoMes();

	static CFType_Perc VLD_PERC = new CFType_Perc();
	static CFType_Data VLD_DATA = new CFType_Data();
	// 
	// Números e Moeda
	//
	static CFType_NumS 	VLD_NUM_S = new CFType_NumS();
	static CFType_Int 	VLD_INT = new CFType_Int();
	static CFType_Num 	VLD_NUM = new CFType_Num();
	static CFType_Num0 	VLD_NUM_0 = new CFType_Num0();

	static CFType_ValorS 	VLD_VALOR_S = new CFType_ValorS();
	static CFType_Valor 	VLD_VALOR = new CFType_Valor();
	static CFType_ValorS0 	VLD_VALOR_S0 = new CFType_ValorS0();
	static CFType_Valor0 	VLD_VALOR_0 = new CFType_Valor0();

	static CFType_QuantS 	VLD_QUANT_S = new CFType_QuantS();
	static CFType_Quant 	VLD_QUANT = new CFType_Quant();
	static CFType_QuantS0 	VLD_QUANT_S0 = new CFType_QuantS0();
	static CFType_Quant0 	VLD_QUANT_0 = new CFType_Quant0();

	/**
	 * CFType_Nif keeps its parsed value in the field v. With a single shared instance, v holds
	 * whatever the latest setText call parsed.
	 */
	static CFType_Nif VLD_NIF = new CFType_Nif();
	static CFType_Email VLD_EMAIL = new CFType_Email();
	static CFType_CodPostal VLD_COD_POSTAL = new CFType_CodPostal();
	static CFType_Telefone VLD_TELEFONE = new CFType_Telefone();
	
	static DefaultTableCellRenderer_RIGHT TCRenderer_Rigth = new DefaultTableCellRenderer_RIGHT();
	static DefaultTableCellRenderer_CENTER TCRenderer_Center = new DefaultTableCellRenderer_CENTER();

	/**
	 * CHCampo_Combo.setComponent installs this same verifier on every combo box it wraps.
	 */
	static CHCampo_InputVerifier CHInputVerifier = new CHCampo_InputVerifier();
}
