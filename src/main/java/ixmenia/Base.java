/*
 * Holds a list of Token concepts taken from a text and looks them up, case-insensitively by lexeme
 * or by id, through linear scans. Tokens are added or merged, then pruned by similarity,
 * occurrence count, punctuation and stop words, and the count limits found along the way are
 * written back into static Configuracoes fields. GerarVizinhos walks a split text to link each
 * token to its adjacent tokens, and records each kept pair and its count in the parallel
 * nomeRelacoes/numRelacoes pair, which corGrafo and getNumeroVezesRelacao read. Call order
 * matters: removerTokensMenores sets maiorValorOcorrencia, which GerarVizinhos divides by, and
 * GerarVizinhos raises maiorRelacaoEntreNodos, which corGrafo divides by.
 */
package ixmenia;

import conf.Configuracoes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

public class Base implements Serializable {
    private static final long serialVersionUID = 3900624396682072450L;
    /**
     * Ordered list; get, remove(int) and getInformacoes address tokens by position, so any removal
     * shifts the index of every later token.
     */
    private ArrayList<Token> tokens;
    private StopWords stopWords;
    /**
     * Parallel to numRelacoes: the count for nomeRelacoes entry k is numRelacoes[k], and
     * addRelacao keeps the two aligned.
     */
    private ArrayList<String> nomeRelacoes;
    private int[] numRelacoes = new int[1000];
	/**
	 * Read by getInformacoes at the position of the matching token, so entries must be added in
	 * the same order as the tokens.
	 */
	private ArrayList<ArrayList<String>> todasInformacoes; 
    
    public Base() {
    	this.nomeRelacoes = new ArrayList<String>();
    	this.tokens = new ArrayList<Token>();
        this.todasInformacoes = new ArrayList<ArrayList<String>>();
    }
    
    /**
     * A new lexeme is appended and true is returned; for a case-insensitive match the existing
     * token instead gains one occurrence and the new token's text positions, and the passed token
     * is dropped.
     */
    public boolean add(Token token){
        int pos = this.contains(token);
        
        if (pos == -1){
            tokens.add(token);
            return true;
        }
        else {
            Token auxToken = tokens.get(pos);
            auxToken.incOcorrencia();
            auxToken.addPosicoesTexto(token.getPosicoesTexto());
        }
        
        return false;
    }
    
    /**
     * Adds only when no token has the same lexeme ignoring case, and leaves counts untouched;
     * clonar relies on this.
     */
    public void addBase(Token token){
        int pos = this.contains(token);
        
        if (pos == -1){
            tokens.add(token);
        }
    }
    
    /**
     * A missing lexeme becomes a token with the average occurrence count. For a multi-word lexeme,
     * each word already present contributes its id, and each absent non-stop word is added as a
     * simple token with that same average. For example, "redes neurais" with "redes" at id 4 gives
     * ids [4, id of new "neurais"]. A multi-word lexeme needs setStopWords to have been called
     * first.
     */
    public boolean addConceito(String lexema){
        boolean resultado = false;
        
        int i = contains(lexema);
        if (i == -1){
            StringTokenizer tkToken = new StringTokenizer(lexema, " ");
            Token token = new Token(lexema);
            Token auxToken = null;
            String strToken = null;
            // Computed before any token is added here, so the new tokens do not shift the average.
            int mediaOcorrencias = this.getMediaOcorrencias();
            
            if (tkToken.countTokens() > 1){ 
                ArrayList<Integer> ids = new ArrayList();
                
                while (tkToken.hasMoreTokens()){
                    strToken = tkToken.nextToken();
                    i = contains(strToken);
                    
                    if (i != -1){
                        ids.add(tokens.get(i).getId());
                    }
                    else {
                        if (!stopWords.isStopWord(strToken)){
                            auxToken = new Token(strToken);
                            auxToken.setOcorrencias(mediaOcorrencias);
                            tokens.add(auxToken);
                            
                            ids.add(auxToken.getId());
                        }
                    }
                }
                
                int[] idsI = new int[ids.size()];
                for (i=0; i < idsI.length; i ++){
                    idsI[i] = ids.get(i).intValue();
                }
                
                token.addIds(idsI);
            } //fim if
            
            token.setOcorrencias(mediaOcorrencias); 
            tokens.add(token);
            
            resultado = true;
        }
        
        // Runs even when the lexeme already existed. New simple word tokens get the average, which
        // can sit below IXMENIA_MIN_OCORRENCIAS: with counts 1,1,2 the average is 1, so with a
        // minimum of 2 they are removed right away, while the composite keeps their ids.
        this.removeConceitosSimples();
        
        return resultado;
    }
    
    /**
     * Deletes the first case-insensitive match, then strips its id from the neighbour list of
     * every remaining token, so no token keeps pointing at it.
     */
    public boolean removeConceito(String lexema){
        
        int i = this.contains(lexema);
        
        if (i != -1){
            Token token = tokens.get(i);
            tokens.remove(i);

            removerDaVizinhanca(token);
            
            return true;
        }
        
        return false;
    }
    
    public void removerDaVizinhanca(Token token){
        Token auxToken = null;
        int id = token.getId();
        
        for (int i=0; i < tokens.size(); i++){
            auxToken = tokens.get(i);
            auxToken.removeVizinho(id);
        }
    }
    
    /**
     * Only non-composite tokens are removed; the i-- makes the loop re-check the token that
     * shifted into the freed slot.
     */
    public void removeConceitosSimples(){
        Token auxToken = null;
                
        for (int i=0; i < tokens.size(); i++){
            auxToken = tokens.get(i);
            
            if (!auxToken.ehComposto()){
                if (auxToken.getOcorrencias() < Configuracoes.IXMENIA_MIN_OCORRENCIAS){
                    tokens.remove(i);
                    i--;
                }
            }
        }
    }
    
    public void setOcorrenciasConceito(String conceito, int ocorrencias){
        int i = contains(conceito);
        
        if (i != -1){
            tokens.get(i).setOcorrencias(ocorrencias);
        }
    }
    
    /**
     * The link is one-way: only the first concept gains the related concept's id as a neighbour.
     * Returns false, and adds nothing, when the first concept is absent.
     */
    public boolean addConceitoRelacionado(String conceito, String conceitoRelacionado){
        int i = contains(conceito);
        
        //verifica se o conceito está na base de dados
        if (i != -1){
            Token tkConceito = get(i);
            
            i = contains(conceitoRelacionado);
            if (i == -1){
                 this.addConceito(conceitoRelacionado);
                 // The index is looked up again because addConceito appends the new token at a
                 // position not known beforehand.
                 i = contains(conceitoRelacionado);
            }
            
            Token tkConceitoRelacionado = get(i);
            tkConceito.addVizinho(tkConceitoRelacionado.getId());
            
            return true;
        }
        
        return false;
    }
    
    public boolean removeConceitoRelacionado(String conceito, String conceitoRelacionado){
        int i = contains(conceito);
        
        //verifica se o conceito está na base de dados
        if (i != -1){
            Token tkConceito = get(i);
            
            i = contains(conceitoRelacionado);
            if (i != -1){
                Token tkConceitoRelacionado = get(i);
                tkConceito.removeVizinho(tkConceitoRelacionado.getId());
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Integer mean, truncated: counts 3,4,4 give 11/3 = 3. An empty base gives 0.
     */
    public int getMediaOcorrencias(){
        int media = 0;
        int somatorio = 0;
        
        if (tokens.size() > 0){
            for (int i = 0; i < tokens.size(); i++){
               somatorio += tokens.get(i).getOcorrencias();
            }
            
            media = somatorio/tokens.size();
            return media;
        }
        
        return media;
    }
    
    /**
     * Linear scan returning the first position whose lexeme matches ignoring case, or -1.
     */
    public int contains(Token token){
        Token auxToken = null;
        
        for (int i=0; i < tokens.size(); i++){
            auxToken = tokens.get(i);
            if (auxToken.getLexema().equalsIgnoreCase(token.getLexema())){
                return i;
            }
        }
        return -1;
    }
    
    public int contains(String lexema){
        Token auxToken = null;
        
        for (int i=0; i < tokens.size(); i++){
            auxToken = tokens.get(i);
            if (auxToken.getLexema().equalsIgnoreCase(lexema)){
                return i;
            }
        }
        
        return -1;
    }
    
    /**
     * Matches on id rather than lexeme; -1 when no token has that id.
     */
    public int contains(int id){
        Token auxToken = null;
        
        for (int i=0; i < tokens.size(); i++){
            auxToken = tokens.get(i);
            if (auxToken.getId() == id){
                return i;
            }
        }
        
        return -1;
    }
    
    public int size(){
        return tokens.size();
    }
    
    public Token get(int i){
        return tokens.get(i);
    }
    
    /**
     * Returns -1 for an absent lexeme; GerarVizinhos passes this result straight to addVizinho and
     * removeVizinho.
     */
    public int getIdToken(String lexema){
        int pos = this.contains(lexema);
        
        if (pos == -1){
            return -1;
        }
        
        return tokens.get(pos).getId();
    }

    public Token getToken(String lexema){
        Token token = null;
        int pos = this.contains(lexema);

        if (pos != -1){
            token = tokens.get(pos);
        }

        return token;
    }
    
    public Token getToken(int id){
        Token token = null;
        int pos = this.contains(id);

        if (pos != -1){
            token = tokens.get(pos);
        }

        return token;
    }
    
    /**
     * An absent lexeme reads as 0 occurrences rather than null.
     */
    public int getOcorrToken(String lexema){
        Token token = this.getToken(lexema);
        
        if (token != null){
            return token.getOcorrencias();
        }
        
        return 0;
    }
    
    public void remove(String lexema){
        int pos = this.contains(lexema);
        
        if (pos != -1){
            tokens.remove(pos);
        }
    }
    
    public void remove(int i){
        tokens.remove(i);
    }
    
    /**
     * Lexemes come back in the current list order, which the ordenar methods change.
     */
    public ArrayList<String> getStrTokens(){
        ArrayList<String> listaTokens = new ArrayList();
        
        for (int i=0; i < tokens.size(); i++){
            listaTokens.add(tokens.get(i).getLexema());
        }
        
        return listaTokens;
    }
    
    /**
     * For each pair of tokens with getTamanho above 1 whose quaoSemelhantes reaches
     * IXMENIA_COEF_SEMELHANCA, the one with the lower score tamanho*coef + ocorrencias is dropped,
     * and on a tie the earlier one. The method then removes every token below the minimum count.
     */
    public void removerTokensPorTamanhoOcorrencias(){
        Token auxToken = null;
        Token auxToken2 = null;
        
        ArrayList<String> lexemasRemovidos = new ArrayList();
        
        int i = 0; 
        int j = 0;
        boolean removeuCorrente = false;
        float coefSemelhanca = 0;
        
        for (i=0; i < tokens.size(); i++){
            auxToken = tokens.get(i);
            
            if(auxToken.getTamanho() > 1){
                
                removeuCorrente = false;
                
                for (j=i+1; j < tokens.size(); j++){
                    auxToken2 = tokens.get(j);

                    if(auxToken2.getTamanho() > 1){
                        coefSemelhanca = auxToken2.quaoSemelhantes(auxToken);

                        //Coeficientes de semelhança entre palavras
                        if (coefSemelhanca >= Configuracoes.IXMENIA_COEF_SEMELHANCA){
                            // Example with coef 0.8: tamanho 5 and 3 occurrences scores 7.0,
                            // tamanho 6 and 2 occurrences scores 6.8, so the second token is
                            // queued for removal.
                            if ((auxToken.getTamanho() * coefSemelhanca) + auxToken.getOcorrencias() > (auxToken2.getTamanho() * coefSemelhanca) + auxToken2.getOcorrencias()){
                                lexemasRemovidos.add(auxToken2.getLexema());
                            }
                            else {
                                lexemasRemovidos.add(auxToken.getLexema());
                                removeuCorrente = true;
                            }
                        }
                    }
                }
                
            
                // Removal waits until the inner loop ends, so indexes stay valid while scanning.
                // remove(String) drops the first case-insensitive match.
                for (j=0; j < lexemasRemovidos.size(); j++){
                        this.remove(lexemasRemovidos.get(j));
                    }

                lexemasRemovidos.clear();
                
                // When the current token was dropped, the next token has moved into position i, so
                // i is stepped back to examine it.
                if (removeuCorrente){
                    i--;
                }
            }
        }              
                
        //Remove conceitos de acordo com o seu numero de ocorrencias
        i=0;
        while (i < tokens.size()){
            auxToken = tokens.get(i);
            // The second clause already covers the first, so every token under
            // IXMENIA_MIN_OCORRENCIAS is removed, composite or not.
            if ((auxToken.ehComposto() && auxToken.getOcorrencias() < Configuracoes.IXMENIA_MIN_OCORRENCIAS)|| auxToken.getOcorrencias() < Configuracoes.IXMENIA_MIN_OCORRENCIAS){
                tokens.remove(i);
            }
            else {
                i++;
            }
        }
    }



    /**
     * For each token with getTamanho above 1, every other token equal to one of its
     * space-separated words has the compound's count subtracted. For example, "redes neurais" with
     * 3 takes "redes" from 10 to 7. Tokens under the minimum are then removed.
     */
    public void removeConceitosSemelhantes() {
        Token auxToken = null;
        Token auxToken2 = null;
        int i = 0;
        int j = 0;
        String[] conceitoDivido;

        for (i = 0; i < tokens.size(); i++) {
            auxToken = tokens.get(i);

            if (auxToken.getTamanho() > 1) {
                conceitoDivido = auxToken.getLexema().split(" ");

                for (j = 0; j < tokens.size(); j++) {
                    if (j != i) {
                        auxToken2 = tokens.get(j);

                        // The substring test only narrows the candidates; the word-by-word
                        // equality below decides. A word repeated in the compound subtracts once
                        // per repeat, and counts can drop below zero.
                        if (auxToken.getLexema().toLowerCase().contains(auxToken2.getLexema().toLowerCase())) {
                            for (int d = 0; d < conceitoDivido.length; d++) {
                                if (conceitoDivido[d].equalsIgnoreCase(auxToken2.getLexema())) {
                                    tokens.get(j).setOcorrencias(tokens.get(j).getOcorrencias() - tokens.get(i).getOcorrencias());
                                }
                            }
                        }
                    }
                }
            }
        }
        //Remove conceitos de acordo com o seu numero de ocorrencias

        i = 0;
        // The index advances only when nothing was removed, because a removal shifts the next
        // token into position i.
        while (i < tokens.size()) {
            auxToken = tokens.get(i);
            if ((auxToken.ehComposto() && auxToken.getOcorrencias() < Configuracoes.IXMENIA_MIN_OCORRENCIAS) || auxToken.getOcorrencias() < Configuracoes.IXMENIA_MIN_OCORRENCIAS) {
                tokens.remove(i);
            } else {
                i++;
            }
        }
    }
    
    public int getTokenSize(){
           return tokens.size(); 
    }
    
    /**
     * For each composite token and each simple token it is built from, counts how many following
     * positions in the list also belong to the composite; when at least one more does, that run of
     * lexemes is added from its last element back to the first.
     */
    public ArrayList<String> TokensRepetidosVelho(){
        ArrayList<String> repetidos = new ArrayList();
        
        for (int i=0; i < tokens.size(); i++){
            Token auxToken = tokens.get(i);
            
            //verifica se o token é composto
            if (auxToken.ehComposto()){
                for (int j=0; j < tokens.size(); j++){
                   if (!tokens.get(j).ehComposto() && auxToken.compostoPor(tokens.get(j).getId()) ){
                       boolean achou = true;
                       int pos = 0;
                       while(achou){
                           pos = pos + 1;
                           
                           if (!(auxToken.compostoPor(tokens.get(j+pos).getId())))
                           {
                               achou = false;
                           }
                       }
                       pos = pos - 1;
                       
                       if (pos > 0){
                           while(pos > -1){
                               repetidos.add(tokens.get(j+pos).getLexema());
                               pos = pos - 1;
                           }
                       }
                   }
                }
            }
        }
       return repetidos;
    }
    
    /**
     * Returns the lexeme of every composite token, in list order.
     */
    public ArrayList<String> TokensRepetidos(){
        ArrayList<String> repetidos = new ArrayList();
        
        for (int i=0; i < tokens.size(); i++){
            
            //verifica se o token é composto
            if (tokens.get(i).ehComposto()){
                repetidos.add(tokens.get(i).getLexema());
            }
        }
       return repetidos;
    }
        
    /**
     * Keeps the highest occurrence levels until at least the per-mode concept count (15, 35, 55 or
     * 1000 for tipoMineracao 0 to 3) is reached, removes the rest, and stores the lowest kept
     * level as the new global minimum.
     */
    public void removerTokensMenores(){
        //encontrar o maior valor, para começar a buscar menores (decrementa um)
        float maior = 0;
        for(int i = 0; i < tokens.size(); i++){
            if(tokens.get(i).getOcorrencias() > maior){
                maior = tokens.get(i).getOcorrencias(); //guarda o maior encontrado
            }
        }
        //Numero de conceitos
        int maximo = 0;
        switch(Configuracoes.tipoMineracao){
        	case 0:
        		maximo = 15;
        		break;
        	case 1:
        		maximo = 35;
        		break;
        	case 2: 
        		maximo = 55;
        		break;
        	case 3: 
        		maximo = 1000;
        		break;
        	default:
        		// Any other mode leaves maximo at 0, so the loop below collects nothing, maior
        		// ends one above the top count, and every token is removed.
        		System.out.println("ERRO NO TIPO DE MINERACAO");
        		break;
        }
        
        //taxa e a captura global do maior valor de ocorrencia
        Configuracoes.maiorValorOcorrencia = (int) maior;
        
        //Desce a partir do maior valor ate juntar a quantidade de conceitos
        ArrayList<Integer> valores = new ArrayList();
        // A whole level is taken at once, so more than maximo tokens can be kept. For example,
        // with maximo 15, 14 tokens at 9 and 3 at 8, level 9 gives 14 and level 8 gives 17, then
        // the loop stops with maior 7.
        while((valores.size() < maximo && maior > (Configuracoes.IXMENIA_MIN_OCORRENCIAS - 1))){
            for(int i = 0; i < tokens.size(); i++){
                if(tokens.get(i).getOcorrencias() == maior){
                    valores.add(tokens.get(i).getId());
                }
            }
            maior = maior - 1;
        }
        
        // Undoes the last decrement so maior is the lowest level collected (8 in the example);
        // tokens below it are removed.
        maior = maior + 1;
        //remove se for menor que maior
        for(int i = 0; i < tokens.size(); i++){
            if(tokens.get(i).getOcorrencias() < maior){
                tokens.remove(i);
                i--;
            }
        }
        
        //o limite encontrado passa a ser o minimo de ocorrencias
        Configuracoes.IXMENIA_MIN_OCORRENCIAS = maior;
    }
    
    /**
     * Changes divisaoTexto in place: words not in the base are dropped, case is aligned to the
     * lexemes, composite word runs are merged, and then each token's adjacent words become
     * neighbours and counted relations.
     */
    public void GerarVizinhos(ArrayList<String> divisaoTexto){
    	int divisaoSize;
    	String newline = System.getProperty("line.separator");
    	ArrayList<String> todosDaBase = new ArrayList();
        for(int i = 0 ; i < tokens.size(); i++){
        	todosDaBase.add(tokens.get(i).getLexema().toLowerCase());
            
            //Verifica se o token é composto
            if (tokens.get(i).ehComposto()){
                
                String[] comp = tokens.get(i).getLexema().toLowerCase().split(" ");
                
                for(int c = 0; c < comp.length; c++){
                    todosDaBase.add(comp[c]);
                }
            }
        }
        
        //Remove da divisão de texto tudo que não está na base. Esse passo facilitará o resto do algoritmo.
        for(int i = 0 ; i < divisaoTexto.size(); i++){
        	// Line separators stay in the list as barriers: the neighbour checks below skip them,
        	// so words on different lines are never linked.
        	if(!todosDaBase.contains(divisaoTexto.get(i).toLowerCase())){
                if(!divisaoTexto.get(i).equals(newline)) {
                    divisaoTexto.remove(i);
                    i--;
                } 
            }    
        }
        
        //Compatibiliza a divisão de texto para seguir o padrão da base, caso a diferença seja de maisculo e minusculo
        for(int i = 0; i < tokens.size(); i++){
        	for(int j = 0; j < divisaoTexto.size(); j++){
        		// Rewrites matching words to the token's exact lexeme, so the later comparisons
        		// and getIdToken see one spelling.
        		if(divisaoTexto.get(j).equalsIgnoreCase(tokens.get(i).getLexema())){
        			divisaoTexto.set(j, tokens.get(i).getLexema());
        		}
        	}
        }
        
        //verifica se o token é composto
        for(int i = 0 ; i < tokens.size(); i++) {
        
        	if(tokens.get(i).ehComposto()){
        		
        	    String[] comp = tokens.get(i).getLexema().split(" ");
        	    int compSize =comp.length;
        	    
                for (int j = 0;j < divisaoTexto.size(); j++){
                    
                    //Verifica se a palavra da divisao de texto é igual a primeira palavra do conceito composto
                    if (divisaoTexto.get(j).equalsIgnoreCase(comp[0])) {
                        boolean conceitoComposto = true;

                        //Verifica se a divisão de texto segue a combinação do conceito composto
                        for (int c = 0; c < compSize; c++) {
                            // Stops a composite that starts near the end of the list from reading
                            // past the last element.
                            if (j + c >= divisaoTexto.size()){
                                conceitoComposto = false;
                                break;
                            } else if (!divisaoTexto.get(j + c).equalsIgnoreCase(comp[c])) { 
                                conceitoComposto = false;
                                break;
                            } 
                        }

                        //Se a combinação condizer, então junta todas as palavras em um elemento unico
                        if (conceitoComposto) {
                            divisaoTexto.set(j, tokens.get(i).getLexema());    //Junta
                            for (int c = 1; c < compSize; c++) {
                                divisaoTexto.remove(j + 1);                    //Remove tudo
                            }
                        }
                    }
                }
            }    
        }
        
        //ultimo indice da divisao de texto
        divisaoSize = divisaoTexto.size() -1;
        //percorre a base 
        for(int i = 0 ; i < tokens.size(); i++)
        {
        	//conta quantas vezes cada vizinho ocorre ao lado do token
        	ArrayList<String> meusViz = new ArrayList();
        	//int-vizinhos / ocorrenciavizinhos
        	int[] vizinhoVezes = new int[tokens.size() + 20];
        	
        	for(int j = 0; j < divisaoTexto.size(); j++)
            {
                //se a palavra na divisao for igual ao token atual
                if(tokens.get(i).getLexema().equalsIgnoreCase(divisaoTexto.get(j)))
                {
                    //se tiver após verifica se ele é diferente do token
                    if(j < divisaoSize && !divisaoTexto.get(j).equalsIgnoreCase(divisaoTexto.get(j+1))&& !divisaoTexto.get(j+1).equals(newline))
                    {
                    	//poe na lista de vizinhos
                        tokens.get(i).addVizinho(getIdToken(divisaoTexto.get(j+1)));
                        if(!meusViz.contains(divisaoTexto.get(j+1))){
                            //poe no meu viz
                            meusViz.add(divisaoTexto.get(j+1));
                            vizinhoVezes[meusViz.indexOf(divisaoTexto.get(j+1))] = 1;
                        }else{
                            //contar +1
                            vizinhoVezes[meusViz.indexOf(divisaoTexto.get(j+1))]++;
                        }
                    }
                    //caso tiver antes verifica se ele é diferente do token
                    if (j > 0 && !divisaoTexto.get(j).equalsIgnoreCase(divisaoTexto.get(j-1)) && !divisaoTexto.get(j-1).equals(newline)){
                    	//poe na lista de vizinhos
                        tokens.get(i).addVizinho(getIdToken(divisaoTexto.get(j-1)));
    	            	if(!meusViz.contains(divisaoTexto.get(j-1))){
    	            		//poe no meu viz
    	            		meusViz.add(divisaoTexto.get(j-1));
    	            		vizinhoVezes[meusViz.indexOf(divisaoTexto.get(j-1))] = 1;
    	            	}else{
    	            		//contar +1	
    	            		vizinhoVezes[meusViz.indexOf(divisaoTexto.get(j-1))] ++;
    	            	}                        
                    }
                 }
            }
        	
        	//pegar o que teve maior numero de contagem de vizinho para ele
        	for(int t =0; t < vizinhoVezes.length; t++){
        		if(vizinhoVezes[t] > Configuracoes.maiorRelacaoEntreNodos){
        			Configuracoes.maiorRelacaoEntreNodos = vizinhoVezes[t]; 	
        		}	
        	}
        	
        	//pegar os mais fortes para deixar no token
        	//marca os vizinhos removidos, para nao adicionar relacoes que nao ficaram no token
        	int[] idsParaRemover = new int[meusViz.size()];
        	for(int t =0; t < idsParaRemover.length; t++){
        		idsParaRemover[t] = 0;
        	}
        		//limite de vizinhos proporcional as ocorrencias do token em relacao a maior ocorrencia (no maximo 3)
        		float numVizMax = (float) (3 * tokens.get(i).getOcorrencias()) / Configuracoes.maiorValorOcorrencia;
        		int ocorViz = 0;
	            //while vizinhos tem mais de (taxa/valor) itens
	            while(tokens.get(i).getVizinhos().length > numVizMax){ //Quantidade definida de relacionamentos
	            		ocorViz ++;
	            		for(int viz  = 0; viz < meusViz.size(); viz++){
	    	                //remove os de menor contagem
	    	            	if(vizinhoVezes[viz] == ocorViz){
	    	            		//remover do token
	    	            		tokens.get(i).removeVizinho(getIdToken(meusViz.get(viz)));
	    	            		idsParaRemover[viz] = 1;
	    	            	}
	    	            }
	            }
	            //coloca no mesmo nivel do ultimo removido
	            for(int viz  = 0; viz < meusViz.size(); viz++){
		            	if(vizinhoVezes[viz] == ocorViz){
		            		//readiciona ao token
		            		tokens.get(i).addVizinho(getIdToken(meusViz.get(viz)));	
		            		idsParaRemover[viz] = 0;
		            	}
		        }
	    	
	    	           	
	    	//adiciona em nomeRelacoes apenas os vizinhos que ficaram no token (marcados com 0)
        	for(int viz  = 0; viz < meusViz.size(); viz++){
        		if(idsParaRemover[viz]==0){
        		 	// The relation key is the two lexemes joined with no separator, which is the
        		 	// form corGrafo and getNumeroVezesRelacao rebuild.
        		 	addRelacao(tokens.get(i).getLexema() + meusViz.get(viz), vizinhoVezes[viz]);
        		}
        	}
        	
	   }
    }
    
    //guarda a relacao e quantas vezes ocorreu, aumentando numRelacoes quando ele enche
    private void addRelacao(String relacao, int vezes){
    	nomeRelacoes.add(relacao);
    	// Doubles the count array once the name list outgrows it: the 1001st entry grows it from
    	// 1000 to 2000 slots, then writes at index 1000.
    	if(nomeRelacoes.size() > numRelacoes.length) numRelacoes = Arrays.copyOf(numRelacoes, 2 * numRelacoes.length);
    	numRelacoes[nomeRelacoes.size()-1] = vezes;
    }
    
    public int getNomeRelacaoSize(){
    	return nomeRelacoes.size();
    }
    
    /**
     * Sums the counts stored under both orders of the pair and scales by 100 over twice
     * maiorRelacaoEntreNodos, which must be nonzero. For example, 3 + 3 with a top count of 6
     * gives 600/12 = 50.
     */
    public int corGrafo(String lex1, String lex2){
    	int num = 0;
    	
    	String rel = lex1+lex2;
    	String rel2 = lex2+lex1;
    	
    	if(nomeRelacoes.contains(rel)){
    		num = numRelacoes[nomeRelacoes.indexOf(rel)];
    	}else{
    		//rel novo nao importa
    		addRelacao(rel, 1);
    		num = 20;
    	}
    	
    	if(nomeRelacoes.contains(rel2)){
    		num += numRelacoes[nomeRelacoes.indexOf(rel2)];
    	}
    	
    	num = (num*100) / (2 * Configuracoes.maiorRelacaoEntreNodos);
    	
    	return num;
    }
    
    /**
     * Same two-way sum as corGrafo, but raw, with no scaling and nothing recorded; 0 when neither
     * order is stored.
     */
    public int getNumeroVezesRelacao(String lex1, String lex2)
    {
        int num = 0;

    	String rel = lex1+lex2;
    	String rel2 = lex2+lex1;
    	
        if(nomeRelacoes.contains(rel))
        {
            num = numRelacoes[nomeRelacoes.indexOf(rel)];

        }
    	
    	if(nomeRelacoes.contains(rel2)){
    		num += numRelacoes[nomeRelacoes.indexOf(rel2)];
    	}
		
        return num;
    }
            
    public void removerPontuacao(){
        Token auxToken = null;
        
        int i=0;
        
        while (i < tokens.size()){
            auxToken = tokens.get(i);
            
            if (auxToken.getEhPontuacao()){
                tokens.remove(i);
            }
            else {
                i++;
            }
        }
    }
    
    /**
     * Filters with the argument, not the field set by setStopWords.
     */
    public void removerStopWords(StopWords stopWords){
        Token auxToken = null;
        
        int i=0;
        
        while (i < tokens.size()){
            auxToken = tokens.get(i);
            
            if (stopWords.isStopWord(auxToken.getLexema())){
                tokens.remove(i);
            }
            else {
                i++;
            }
        }
    }
    
    /**
     * Empties only the token list; relations and the information lists stay.
     */
    public void limpar(){
        tokens.clear();
    }
    
    public void setStopWords(StopWords stopWords){
        this.stopWords = stopWords;
    }
    
    /**
     * Bubble sort: each pass moves a token one slot right when its lexeme sorts after its
     * neighbour's, ignoring case, and n passes put the list in order. Equal lexemes never swap.
     */
    public void ordenarConceitosOrdemAlfabetica(){
        Token token = null;
        Token auxToken = null;
        
        for (int i=0; i < tokens.size(); i++){
            for (int j=0; j < tokens.size() - 1; j++){
                token = tokens.get(j);
                auxToken = tokens.get(j + 1);
                
                if (token.getLexema().compareToIgnoreCase(auxToken.getLexema()) > 0){
                    tokens.remove(j);
                    tokens.add(j + 1, token);
                }
            }
        }
    }
     
    /**
     * Same pass scheme, giving descending occurrence counts; equal counts keep their relative
     * order.
     */
    public void ordenarConceitosOcorrencia(){
        Token token = null;
        Token auxToken = null;
        
        for (int i=0; i < tokens.size(); i++){
            for (int j=0; j < tokens.size() - 1; j++){
                token = tokens.get(j);
                auxToken = tokens.get(j + 1);
                
                if (token.getOcorrencias() < auxToken.getOcorrencias()){
                    tokens.remove(j);
                    tokens.add(j + 1, token);
                }
            }
        }
    }
    

    /**
     * Mirror of ordenarConceitosOcorrencia, giving ascending counts.
     */
    public void ordenarConceitosOcorrenciaMaior()
    
    {
        Token token = null;
        Token auxToken = null;
        
        for (int i=0; i < tokens.size(); i++){
            for (int j=0; j < tokens.size() - 1; j++){
                token = tokens.get(j);
                auxToken = tokens.get(j + 1);
                
                if (token.getOcorrencias() > auxToken.getOcorrencias()){
                    tokens.remove(j);
                    tokens.add(j + 1, token);
                }
            }
        }
    }
    
    /**
     * The clone's list holds the same Token objects, added through addBase; stop words, relations
     * and information lists are not carried over.
     */
    public Base clonar(){
        Base clone = new Base();
        Token token = null;
        
        for (int i=0; i < tokens.size(); i++){
           token = tokens.get(i);
           clone.addBase(token);
        }
        
        return clone;
    }
    
    public void addInformacoes(ArrayList<String> info){
        todasInformacoes.add(info);
    }
    
    /**
     * Unlike contains, the match here is case-sensitive, and the result is the information list at
     * the token's position. An absent concept gives a one-element list holding a message.
     */
    public ArrayList<String> getInformacoes(String conceito){
        for (int i = 0; i < this.size(); i++){
            if (this.get(i).getLexema().equals(conceito)){
                return todasInformacoes.get(i);
            }
        }
        
        ArrayList<String> saida = new ArrayList();

        saida.add("Conceito não encontrado na base de dados!");
        
        return saida;
    }
    
}
