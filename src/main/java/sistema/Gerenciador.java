package sistema;

import conf.ConfLoad;
import conf.Configuracoes;
import conf.Configuracoes_WebService;
import conf.ExParametroNaoEncontrado;
import conf.Perfil;

import conversores.ExConversao;

import grafo.GraphViewImages;

import gui.TreeTaggerFunctions;

import io.Arquivo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import ixmenia.Base;
import ixmenia.Ixmenia;
import ixmenia.StopWords;
import ixmenia.Token;

import org.annolab.tt4j.TreeTaggerException;

public class Gerenciador {
	
	public static final int NADA_ACONTECEU = 0;
	public static final int GERAR_GRAFO_TERMOS_PODADOS = 1;
	
	private Ixmenia ixmenia;
	private Arquivo arquivo;
	
	private Configuracoes configuracoes = new Configuracoes();
	private Configuracoes_WebService webServiceConfig;
	
	private StopWords stopWords;
	
	private Base baseConceitos;

	private ArrayList<Perfil> perfis = new ArrayList<Perfil>();
	private Perfil perfilCorrente;
	public String delimitador;
	
    public Gerenciador() {
        ixmenia = new Ixmenia();
        this.delimitador = "##$$##";
//        carregar configuracoes
        try {
            configuracoes.carregarConfiguracoes();
        }
        catch(FileNotFoundException fnfE) {
            fnfE.printStackTrace();
            if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "SETTINGS FILE COULD NOT BE FOUND.", ".:: ERROR WHILE LOADING THE FILE::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ARQUIVO DE CONFIGURACOES NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);	        
			}
        }
        catch(IOException ioE) {
            if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "IO ERROR. PLEASE RESTART...", ".:: COULD NOT LOAD ::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ERRO DE IO...REINICIE...", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);	        
			}
        }
        catch(ExParametroNaoEncontrado ePNE) {
            if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "PARAMETER NOT FOUND IN SETTINGS.", ".:: COULD NOT LOAD ::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "PARAMETRO NAO ENCONTRADO NAS CONFIGURACOES.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);	        
			}
        }
		
//      carregar os Perfis
        try {
            carregarPerfis_Resource();
        }
        catch(FileNotFoundException fnfE) {
            fnfE.printStackTrace();
        }
        catch(IOException ioE) {
            ioE.printStackTrace();
        }
        
//      criar objeto Arquivo
		arquivo = new Arquivo("UTF-8");	
		
//        carregar Stop Words
        carregarStopWords_Resource();
		
//      criar baseConceitos
		baseConceitos = new Base();
    }
    
    public void carregarPerfis() throws FileNotFoundException, IOException {
        ConfLoad confLoad = null;
    	Perfil auxPerfil = null;
    	String[] arquivosPerfil = null;
    	File diretorioPerfis = new File(Configuracoes.SISTEMA_DIRETORIO_PERFIS_CONF);
        if(diretorioPerfis.isDirectory()) {
            arquivosPerfil = diretorioPerfis.list();
            for(int i=0;i<arquivosPerfil.length;i++) {
                confLoad = new ConfLoad(Configuracoes.SISTEMA_DIRETORIO_PERFIS_CONF+arquivosPerfil[i]);
                auxPerfil = new Perfil();
                auxPerfil.setNome(confLoad.getProperty("PERFIL.NOME"));
                auxPerfil.setCoefSemelhanca(Float.parseFloat(confLoad.getProperty("PERFIL.COEF_SEMELHANCA")));
                auxPerfil.setMinOcorrencias(Integer.parseInt(confLoad.getProperty("PERFIL.MIN_OCORRENCIAS")));
                auxPerfil.setN(Integer.parseInt(confLoad.getProperty("PERFIL.N")));
                auxPerfil.setPartesTexto(Integer.parseInt(confLoad.getProperty("PERFIL.PARTES_TEXTO")));
                perfis.add(auxPerfil);
                confLoad=null;
                auxPerfil=null;
            }
            perfilCorrente = perfis.get(0);
        }
        else {
            throw new FileNotFoundException("DIRETORIO DE PERFIS NAO ENCONTRADO!");
        }
    }
    
    public void carregarPerfis_Resource() throws FileNotFoundException, IOException {
        ConfLoad confLoad = null;
    	Perfil auxPerfil = null;
    	String[] arquivosPerfil = {"enorme.per", "grande.per", "medio.per", "pequeno.per"};
        for(int i=0;i<arquivosPerfil.length;i++) {
            confLoad = new ConfLoad(this.getClass().getResourceAsStream(arquivosPerfil[i]));
            auxPerfil = new Perfil();
            auxPerfil.setNome(confLoad.getProperty("PERFIL.NOME"));
            auxPerfil.setCoefSemelhanca(Float.parseFloat(confLoad.getProperty("PERFIL.COEF_SEMELHANCA")));
            auxPerfil.setMinOcorrencias(Integer.parseInt(confLoad.getProperty("PERFIL.MIN_OCORRENCIAS")));
            auxPerfil.setN(Integer.parseInt(confLoad.getProperty("PERFIL.N")));
            auxPerfil.setPartesTexto(Integer.parseInt(confLoad.getProperty("PERFIL.PARTES_TEXTO")));
            perfis.add(auxPerfil);
            confLoad=null;
            auxPerfil=null;
        }
    }
    
    public void salvarPerfis() throws FileNotFoundException, IOException {
        ConfLoad confLoad = null;
    	Perfil auxPerfil = null;
        String diretorioPerfis = Configuracoes.SISTEMA_DIRETORIO_PERFIS_CONF;
        String extensao = ".per";
        for(int i=0;i<perfis.size();i++) {
            auxPerfil = perfis.get(i);
            confLoad = new ConfLoad(diretorioPerfis+auxPerfil.getNome()+extensao);
            confLoad.setProperty("PERFIL.NOME", auxPerfil.getNome());
            confLoad.setProperty("PERFIL.COEF_SEMELHANCA", auxPerfil.getCoefSemelhanca());
            confLoad.setProperty("PERFIL.MIN_OCORRENCIAS", auxPerfil.getMinOcorrencias());
            confLoad.setProperty("PERFIL.N", auxPerfil.getN());
            confLoad.setProperty("PERFIL.PARTES_TEXTO", auxPerfil.getPartesTexto());
            confLoad.guardar();
        }
    }
    
    private void setPerfilCorrente(String nomePerfil) {
    	Perfil auxPerfil = null;
    	for(int i=0;i<perfis.size();i++) {
    		auxPerfil = perfis.get(i);
    		if(auxPerfil.getNome().equals(nomePerfil)) {
    			perfilCorrente = auxPerfil;
    			Configuracoes.IXMENIA_N = perfilCorrente.getN();
    			Configuracoes.IXMENIA_PARTES_TEXTO = perfilCorrente.getPartesTexto();
    			Configuracoes.IXMENIA_COEF_SEMELHANCA = perfilCorrente.getCoefSemelhanca();
    			Configuracoes.IXMENIA_MIN_OCORRENCIAS = perfilCorrente.getMinOcorrencias();
    			break;
    		}
    	}
    }
    
    private void setPerfilCorrente(String nomePerfil, int freqMinimaTermo) {
    	Perfil auxPerfil = null;
    	for(int i=0;i<perfis.size();i++) {
    		auxPerfil = perfis.get(i);
    		if(auxPerfil.getNome().equals(nomePerfil)) {
    			perfilCorrente = auxPerfil;
    			Configuracoes.IXMENIA_N = perfilCorrente.getN();
    			Configuracoes.IXMENIA_PARTES_TEXTO = perfilCorrente.getPartesTexto();
    			Configuracoes.IXMENIA_COEF_SEMELHANCA = perfilCorrente.getCoefSemelhanca();
    			Configuracoes.IXMENIA_MIN_OCORRENCIAS = freqMinimaTermo;
    			break;
    		}
    	}
    }
    
    public String getPerfilCorrente() {
    	return perfilCorrente.getNome();
    }
    
    public String[] getPerfis() {
    	String[] nomesPerfis = new String[perfis.size()];
    	for(int i=0;i<nomesPerfis.length;i++) {
    		nomesPerfis[i] = perfis.get(i).getNome();
    	}
    	return nomesPerfis;
    }
    
    public ArrayList<String> carregarArquivo(String endArquivo) throws FileNotFoundException, IOException {
        ArrayList<String> linhasTexto = null;
        if(endArquivo.endsWith(".doc") || endArquivo.endsWith(".pdf") || endArquivo.endsWith(".txt") || endArquivo.endsWith((".bc"))) {
	        try {
	            linhasTexto = arquivo.extrairLinhasTexto(endArquivo);
	        }
	        catch(ExConversao eC) {
	        	if(Configuracoes.IDIOMA==2){
				    JOptionPane.showMessageDialog(null, "ERROR READING THE FILE.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
				}else{
					JOptionPane.showMessageDialog(null, "ERRO AO LER ARQUIVO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);        
				}
	        }
	    }
	    else {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "Only files with extension '.doc', '.pdf' or '.txt'.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "Apenas arquivos com extens\u00e3o '.doc', '.pdf' ou '.txt'.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
	    }
        return linhasTexto;
    }

    public void carregarStopWords_Resource() {
        ArrayList<String> listaStopWords = new ArrayList<String>();
        ArrayList<String> auxListaStopWords = null;
        try {
            for(int i=0;i<Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS.length;i++) {
            	auxListaStopWords = arquivo.extrairLinhasTextoApplet(this.getClass().getResourceAsStream(Configuracoes.SISTEMA_ARQUIVO_STOP_WORDS[i]));
                for(int j=0;j<auxListaStopWords.size();j++) {
                	listaStopWords.add(auxListaStopWords.get(j));
                }
                auxListaStopWords.clear();
            }
            stopWords = new StopWords(listaStopWords);
            ixmenia.setStopWords(stopWords);
        }
        catch(FileNotFoundException fnfE) {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "STOP WORDS FILE NOT FOUND.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ARQUIVO DE STOP WORDS NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
        }
        catch(IOException ioE) {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "COULD NOT LOAD STOP WORDS.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ERRO AO CARREGAR STOP WORDS.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
        }
    }
    
    public void adicionaStopWords(String endArqListaStopWords) {
    	carregarStopWords_Resource();
        ArrayList<String> auxListaStopWords = null;
        try {
                auxListaStopWords = arquivo.extrairLinhasTexto(endArqListaStopWords);
                for(int j=0;j<auxListaStopWords.size();j++) {
                	stopWords.addStopWord(auxListaStopWords.get(j));
                }
            ixmenia.setStopWords(stopWords);
        }
        catch(FileNotFoundException fnfE) {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "STOP WORDS FILE NOT FOUND.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ARQUIVO DE STOP WORDS NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
        }
        catch(IOException ioE) {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "COULD NOT LOAD STOP WORDS.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ERRO AO CARREGAR STOP WORDS.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
        }
        catch(ExConversao eC) {
            if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "ERROR READING THE FILE.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ERRO AO LER ARQUIVO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
        }
    }
    
    public void carregarNovaStopWords(String endArqListaStopWords) {
        ArrayList<String> listaStopWords = new ArrayList<String>();
        ArrayList<String> auxListaStopWords = null;
        try {
                auxListaStopWords = arquivo.extrairLinhasTexto(endArqListaStopWords);
                for(int j=0;j<auxListaStopWords.size();j++) {
                	listaStopWords.add(auxListaStopWords.get(j));
                }
            stopWords = new StopWords(listaStopWords);
            ixmenia.setStopWords(stopWords);
        }
        catch(FileNotFoundException fnfE) {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "STOP WORDS FILE NOT FOUND.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ARQUIVO DE STOP WORDS NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
        }
        catch(IOException ioE) {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "COULD NOT LOAD STOP WORDS.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ERRO AO CARREGAR STOP WORDS.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
        }
        catch(ExConversao eC) {
        	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "ERROR READING THE FILE.", ".:: COULD NOT LOAD::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ERRO AO LER ARQUIVO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
        }
    }
	
	public void salvarGrafo() {
	}
	
	public void salvarBaseConceitos(String enderecoArquivo) {
		String strConceito = " Conceito ";
		String strOcorrencias = " Ocorrencias ";
		String strConceitoRel = " Relacionado ";
		ArrayList<String> linhas = new ArrayList<String>();
		Token token = null;
		String[] relacionados = null;
		
		baseConceitos = ixmenia.getBaseConceitos();
		for(int i=0;i<baseConceitos.size();i++) {
			token = baseConceitos.get(i);
			linhas.add(strConceito+token.getLexema());
			linhas.add(strOcorrencias+token.getOcorrencias());
			relacionados = getConceitosRel(token.getLexema());
			for(int j=0;j<relacionados.length;j++) {
				if(relacionados[j]!=null) linhas.add(strConceitoRel+relacionados[j]);
			}
		}
		
		try {
		    StringTokenizer strTk = new StringTokenizer(enderecoArquivo, ".");
		    String ext = null;
		    if(strTk.countTokens()>=1) {
			    while(strTk.hasMoreTokens()) {
			        ext = strTk.nextToken();
			    }
			    if(!ext.equals("bc")) {
			        enderecoArquivo = enderecoArquivo+".bc";
			    }
			}
			else {
			    enderecoArquivo = enderecoArquivo+".bc";
			}
			arquivo.escreverLinhasArquivo(linhas,enderecoArquivo);
		}
		catch(IOException ioE) {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "ERROR SAVING THE CONCEPT BASE.", ".:: COULD NOT SAVE::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ERRO AO SALVAR A BASE DE CONCEITOS.", ".:: ERRO AO SALVAR ::.", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	public void carregarBaseConceitos(String enderecoArquivo) {
		Configuracoes.grafoCarregado = 1;
		System.out.println("Carregando: " + enderecoArquivo);
		
		String strConceito = null;
		String strConceitoRel = null;
		
		String strToken = null;
		String espaco = " ";
		StringTokenizer tkConceito = null;
		
		baseConceitos = ixmenia.getBaseConceitos();
		try {
			ArrayList<String> linhas = arquivo.extrairLinhasTexto(enderecoArquivo);
			
			for(int i=0;i<linhas.size();i++) {
				tkConceito = new StringTokenizer(linhas.get(i),espaco);
				strToken = tkConceito.nextToken();
				if(strToken.equals("Conceito")) {
					strConceito = tkConceito.nextToken();
					while(tkConceito.hasMoreTokens()) {
					    strConceito += espaco+tkConceito.nextToken();
					}
					baseConceitos.addConceito(strConceito);
				}
				else if(strToken.equals("Ocorrencias")) {
                    baseConceitos.setOcorrenciasConceito(strConceito, Integer.parseInt(tkConceito.nextToken()));
				}
				else if(strToken.equals("Relacionado")) {
					strConceitoRel = tkConceito.nextToken();
					while(tkConceito.hasMoreTokens()) {
					    strConceitoRel += espaco+tkConceito.nextToken();
					}
					addConceitoRelacionado(strConceito, strConceitoRel);
				}
			}
			baseConceitos.ordenarConceitosOrdemAlfabetica();
		}
		catch(FileNotFoundException fnfE) {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "FILE NOT FOUND.", ".:: ERROR WHILE LOADING::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ARQUIVO NAO ENCONTRADO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
		}
		catch(IOException ioE) {
			if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "SYSTEM ERROR.", ".:: ERROR WHILE LOADING::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ERRO DE SISTEMA.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
		}
		catch(ExConversao eC) {
			if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "CANNOT READ THE FILE.", ".:: ERROR WHILE LOADING::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "ERRO AO LER ARQUIVO.", ".:: ERRO AO CARREGAR ::.", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	public boolean addConceito(String conceito) {
		baseConceitos = ixmenia.getBaseConceitos();
		boolean flag = baseConceitos.addConceito(conceito);
		baseConceitos.ordenarConceitosOrdemAlfabetica();
		return flag;
	}
	
	public boolean removeConceito(String conceito) {
		baseConceitos = ixmenia.getBaseConceitos();
		return baseConceitos.removeConceito(conceito);
	}
	
	public String[] listarConceitos() {
		baseConceitos = ixmenia.getBaseConceitos();
		String[] lista = new String[baseConceitos.size()];
		for(int i=0;i<lista.length;i++) {
			lista[i] = baseConceitos.get(i).getLexema();
		}
		return lista;
	}
	
	public void gerarBaseConceitosArquivos(ArrayList<String> listaDeArquivos) {
		//parte de um conjunto de arquivos e gera uma base de conceitos correspondente
		ArrayList<String> linhasTexto = new ArrayList<String>();
		ArrayList<String> auxLinhasTexto = null;
		String endArquivo = null;
		
		for(int i=0;i<listaDeArquivos.size();i++) {
			try {
				endArquivo = listaDeArquivos.get(i);
				try {
					auxLinhasTexto = arquivo.extrairLinhasTexto(endArquivo);
				}
				catch(ExConversao eC) {
                    if(Configuracoes.IDIOMA==2){
					    System.err.println("Problem while converting: "+eC);
					}else{
						System.err.println("Problemas na converso: "+eC);
					}
					continue;
				}
				for(int j=0;j<auxLinhasTexto.size();j++) {
					linhasTexto.add(auxLinhasTexto.get(j));
				}
			}
			catch(FileNotFoundException fnfE) {
                       if(Configuracoes.IDIOMA==2){
					    System.err.println("FILE NOT FOUND");
					}else{
						System.err.println("ARQUIVO NAO ENCONTRADA");
					}
			}
			catch(IOException ioE) {
				System.err.println("ERROR IO");
			}
		}
		setPerfilCorrente("grande");
		ixmenia.start(Configuracoes.IXMENIA_N, Configuracoes.IXMENIA_PARTES_TEXTO, linhasTexto, stopWords, true);
        baseConceitos = ixmenia.getBaseConceitos();
	}
	
	public String[] getConceitosRel(String strConceito) {
		String[] conceitosRel = null;
		
		baseConceitos = ixmenia.getBaseConceitos();
		Token conceito = baseConceitos.getToken(strConceito);
		if(conceito!=null) {
			int[] relacionados = conceito.getVizinhos();
			conceitosRel = new String[relacionados.length];
			Token auxToken = null;
			for(int i=0;i<conceitosRel.length;i++) {
				auxToken = baseConceitos.getToken(relacionados[i]);
				if(auxToken!=null) conceitosRel[i] = auxToken.getLexema();
			}
			return conceitosRel;
		}
		else {
			return conceitosRel;
		}
	}
	
	public String[] getConceitosNaoRel(String strConceito) {
		String[] conceitosNaoRel = null;
		String[] conceitosRel = getConceitosRel(strConceito);
		baseConceitos = ixmenia.getBaseConceitos();
		ArrayList<String> listaTokens = baseConceitos.getStrTokens();
		if(conceitosRel!=null){
			for(int i=0;i<conceitosRel.length;i++){
				listaTokens.remove(conceitosRel[i]);
			}
			conceitosNaoRel = new String[listaTokens.size()];
			for(int i=0;i<conceitosNaoRel.length;i++){
				conceitosNaoRel[i] = listaTokens.get(i);
			}
			return conceitosNaoRel;
		}
		else{
			return conceitosNaoRel;
		}
	}
	
	public boolean addConceitoRelacionado(String conceito, String conceitoRelacionado) {
		baseConceitos = ixmenia.getBaseConceitos();
		return baseConceitos.addConceitoRelacionado(conceito, conceitoRelacionado);
	}
	
	public boolean removeConceitoRelacionado(String conceito, String conceitoRelacionado) {
		baseConceitos = ixmenia.getBaseConceitos();
		return baseConceitos.removeConceitoRelacionado(conceito, conceitoRelacionado);
	}
	
	public void limparBaseConceitos() {
		ixmenia.limparBaseConceitos();
	}
	
    private void extrairConceitos(ArrayList<String> linhasTexto, String perfil, int freqMinimaTermo, boolean treinarBase) {
    	setPerfilCorrente(perfil, freqMinimaTermo);
	    ixmenia.start(Configuracoes.IXMENIA_N, Configuracoes.IXMENIA_PARTES_TEXTO, linhasTexto, stopWords, treinarBase);
	    baseConceitos = ixmenia.getBaseConceitos();
    }
	
    public void extrairConceitos(String texto, int freqMinimaTermo, boolean treinarBase) {
    	ArrayList<String> linhasTexto = new ArrayList<String>();
	    if(texto!=null && texto.length()!=0) {
	        linhasTexto.add(texto);
	        extrairConceitos(linhasTexto, "enorme", freqMinimaTermo, treinarBase);
	    }
	    else {
	    	if(Configuracoes.IDIOMA==2){
			    JOptionPane.showMessageDialog(null, "EMPTY TEXT!", ".:: NO CONCEPT TO EXTRACT::.", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(null, "TEXTO VAZIO.", ".:: ERRO AO EXTRAIR CONCEITOS ::.", JOptionPane.ERROR_MESSAGE);
			}
	    }
    }
    
	public void carregarGrafo() {
			
	}

	public void exportarImagemGrafo() {
	}	
	
	public ArrayList<String> todosTermos() {
		ArrayList<String> tudo = new ArrayList<String>();
		for(int i=0;i<baseConceitos.size();i++) {
			tudo.add(baseConceitos.get(i).getLexema());
		}
		return tudo;
	}
	
	public ArrayList<String> ResultadoCompleto() {
		ArrayList<String> retorno = new ArrayList<String>();
		String lex1 = null;
		String lex2 = null;
		Token token = null;
		int[] vizinhos = null;
		
		baseConceitos = ixmenia.getBaseConceitos();
		
		Base baseConceitosGerada = baseConceitos.clonar();
		baseConceitosGerada.ordenarConceitosOcorrencia();
		
		Base baseAuxiliar = baseConceitos;
		int i=0;
		for(i=0;i<baseConceitosGerada.size();i++) {
			token = baseAuxiliar.get(i);
			lex1 = token.getLexema() + ";";
			lex1 = lex1 + Integer.toString(token.getOcorrencias());
			vizinhos = token.getVizinhos();
			for(int j=0; j<vizinhos.length;j++) {
				if(baseAuxiliar.contains(vizinhos[j])!=-1) { 
					lex1 = lex1 + ";" + baseAuxiliar.getToken(vizinhos[j]).getLexema();
				}
			}
			retorno.add(lex1);
		}
		
		return retorno;
	}
	
	public int getQtdConceitos() {
		return baseConceitos.size();
	}
	
	public ArrayList<String> getInfoConceitos(String conceito) {
		return baseConceitos.getInformacoes(conceito);
	}
	
	public void CarregaInfoConceitos(String texto){
		String textoComparacao = texto.toLowerCase();
		String textoComposto = textoComparacao.replace('-', ' ');
		textoComposto = textoComposto.replace('@', ' ');
		textoComposto = textoComposto.replace('_', ' ');
		textoComposto = textoComposto.replace('.', ' ');
		
		boolean composto = false;
		
		for (int i=0; i < baseConceitos.size() ; i++){
			composto = false;
			String aux = "";
			if (baseConceitos.get(i).ehComposto()){
				composto = true;
				aux = textoComparacao;
				textoComparacao = textoComposto;
			}
			String lex = baseConceitos.get(i).getLexema();
			ArrayList<String> informacoes = new ArrayList<String>();
			informacoes.add("Conceito selecionado: " + lex);
			informacoes.add("N\u00famero de vezes que o conceito aparece no texto: " + baseConceitos.get(i).getOcorrencias());
			informacoes.add("Posi\u00e7\u00e3o no texto onde o conceito aparece:");
			int w = -1;
			while ((w = textoComparacao.indexOf(baseConceitos.get(i).getLexema().toLowerCase(),w+1)) != -1){
				// so considera ocorrencias que nao estejam coladas a outras letras
				if (((w==0) || !(ixmenia.ehLetra(textoComparacao.charAt(w-1)))) && ((w+baseConceitos.get(i).getLexema().length()>=textoComparacao.length()) || !(ixmenia.ehLetra(textoComparacao.charAt(w+baseConceitos.get(i).getLexema().length()))))){
					int inicio = w-50;
					int fim = w+60;
					
					if(inicio < 0){
						inicio = 0;
					}
					if(fim > texto.length()){
						fim = texto.length();
					}
					
					for (int n=inicio; n<w; n++){
						if ((texto.charAt(n) == ' ') && inicio>0){
							inicio = n;
							break;
						}
					}
					
					for (int n=fim-1; n>w+baseConceitos.get(i).getLexema().length(); n--){
						if ((texto.charAt(n) == ' ')){
							fim = n;
							break;
						}
					}
					
					if (!(texto.toLowerCase().subSequence(inicio, fim).toString().contains(baseConceitos.get(i).getLexema().toLowerCase()))){
						if (composto){
							String texHifen = texto.toLowerCase().subSequence(inicio, fim).toString().replace('-', ' ').replace('@', ' ').replace('.', ' ').replace('_', ' ');
							if (!(texHifen.contains(baseConceitos.get(i).getLexema().toLowerCase()))){
								continue;
							}
						}
						else{
							continue;
						}
					}
					
					for (int n=inicio; n<w; n++){
						if ((texto.charAt(n) == '\n') || (texto.charAt(n) == '\r')){
							inicio = n+1;
						}
					}
					
					for (int n=w; n<fim; n++){
						if ((texto.charAt(n) == '\n') || (texto.charAt(n) == '\r')){
							fim = n;
						}
					}
					informacoes.add("... " + texto.subSequence(inicio, fim) + " ...");
				}
			}
			
			baseConceitos.addInformacoes(informacoes);
			if (composto) textoComparacao = aux;
		}
	}
	
	public Base getBase(){
		return baseConceitos;
	}

	public void limpaBase(){
		baseConceitos = new Base();	
	}

	// retira os termos participantes com tags indesejadas
	public void removeTaggers(){
		ArrayList<String> tagsToBeRemoved = webServiceConfig.Taggers;
		
		String conceitos = "";
		for (int i = 0; i < this.getBase().size();i++)
			conceitos += this.getBase().get(i).getLexema().toLowerCase()+"<>" ;
		
		if (!tagsToBeRemoved.isEmpty()) {
			try {
				ArrayList<String[]> textPlusTags = TreeTaggerFunctions.captureTagsFromText(Configuracoes.IDIOMA,webServiceConfig.getText(),conceitos);
		
				ArrayList<String> wordsToBeRemovedWithTreetagger = new ArrayList<String> ();
				
				for (int i = 0; i <textPlusTags.size(); i++){
					for(int j = 0; j < tagsToBeRemoved.size(); j++){
						if (tagsToBeRemoved.get(j).equals(textPlusTags.get(i)[1])){
							wordsToBeRemovedWithTreetagger.add(textPlusTags.get(i)[0]);
						}
					}
				}
		
				for (int j = 0; j < wordsToBeRemovedWithTreetagger.size(); j++){
					this.getBase().remove(wordsToBeRemovedWithTreetagger.get(j));
				}
			} 
			catch (IOException e1) {
				System.out.println("Erro de IO no TreeTagger");
			}
			catch (TreeTaggerException e1) {
				System.out.println("TreeTagger Exeception");
			}
		}

	}
		
	public void removeThesaurus(){	
		String conceitos = "";
		for (int i = 0; i < this.getBase().size();i++)
			conceitos += this.getBase().get(i).getLexema().toLowerCase()+"<>" ;	
		ArrayList<String> lessFrequencySynonyms = TreeTaggerFunctions.getLessFrequencySynonyms(Configuracoes.IDIOMA,this, conceitos);
		
		for (int i=0; i < lessFrequencySynonyms.size(); i++)
			this.removeConceito(lessFrequencySynonyms.get(i));
	}

	
	public void start(String text, Configuracoes_WebService configs){

		this.webServiceConfig = configs;
		this.webServiceConfig.setText(text); 
		if (this.webServiceConfig.NumeroDeConceitos == 15)
			Configuracoes.tipoMineracao = 0;
		else if (this.webServiceConfig.NumeroDeConceitos == 30)
			Configuracoes.tipoMineracao = 1;
		else if (this.webServiceConfig.NumeroDeConceitos == 50)
			Configuracoes.tipoMineracao = 2;
		
		this.extrairConceitos(this.webServiceConfig.getText(), this.webServiceConfig.FrequenciaMinima , true);
		
		
		if (!this.webServiceConfig.Taggers.isEmpty())
			this.removeTaggers();
		
		if (this.webServiceConfig.Thesaurus)
			this.removeThesaurus();
		
		ArrayList<String> resultado = this.ResultadoCompleto();
		CarregaInfoConceitos(this.webServiceConfig.getText());		
		
		if (this.webServiceConfig.Grafo){
			if (this.webServiceConfig.Imagens){
				try {
					GraphViewImages.generateGraph(resultado,this.getBase(),true,true);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			else {
				try {
					GraphViewImages.generateGraph(resultado,this.getBase(),false,false);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	
	public String ResultadoXML() {
		ArrayList<String> frasesImportantes = fragmentosImportantes(this.webServiceConfig.getText());
		
		String retorno = "";
		Token token = null;
		int[] vizinhos = null;
		
		baseConceitos = ixmenia.getBaseConceitos();
		
		Base baseConceitosGerada = baseConceitos.clonar();
		baseConceitosGerada.ordenarConceitosOcorrencia();
		
		Base baseAuxiliar = baseConceitos;
		int i=0;
		String eol = System.getProperty("line.separator");
		retorno = "<document>" + eol;
		for(i=0;i<baseConceitosGerada.size();i++) {
			token = baseAuxiliar.get(i);
			retorno = retorno + "<nodo name=\""+token.getLexema()+"\">" + eol;
			retorno = retorno + "<id>"+ (i+1) + "</id>" + eol;
			String ocorNodo = Float.toString((float)token.getOcorrencias()/Configuracoes.maiorValorOcorrencia);
			retorno = retorno + "<ocorrencia>" + ocorNodo + "</ocorrencia>" + eol;
			vizinhos = token.getVizinhos();
			for(int j=0; j<vizinhos.length;j++) {
				if(baseAuxiliar.contains(vizinhos[j])!=-1) {
					retorno = retorno + "<relacoes name=\""+ baseAuxiliar.getToken(vizinhos[j]).getLexema() + "\">"	+ eol;
					retorno = retorno + "<conexoes>"+ this.ixmenia.getBaseConceitosGerada().getNumeroVezesRelacao(token.getLexema(), baseAuxiliar.getToken(vizinhos[j]).getLexema()) + "</conexoes>"; retorno = retorno + eol;
					retorno = retorno + "</relacoes>" + eol;
				}
			}
			retorno = retorno + "<texto>"+ baseAuxiliar.getInformacoes(token.getLexema()).subList(3, baseAuxiliar.getInformacoes(token.getLexema()).size()) + eol;
			for(int f=0; f< frasesImportantes.size(); f++)
				if(frasesImportantes.get(f).contains(token.getLexema()))				
					retorno = retorno + frasesImportantes.get(f) + eol;
			retorno = retorno + "</texto>" + eol;
			retorno = retorno + "</nodo>" + eol;
		}
		retorno = retorno + "</document>";
		return retorno;
	}
	
	public ArrayList<String> fragmentosImportantes(String text){
		ArrayList<String> retorno = new ArrayList<String> ();
		int primeiro = text.indexOf(delimitador);
		int segundo;
		while (primeiro > -1){
			segundo = text.indexOf(delimitador,primeiro + 1); 
			// delimitador de abertura sem fechamento
			if (segundo == -1)
				break;
			
			retorno.add(text.substring(primeiro + delimitador.length(), segundo));
		
			primeiro = text.indexOf(delimitador,segundo + 1);
			
		}
		return retorno;
	}

	
}
